// Stand-in for one of the media player library's extractors.
package o4;

public final class RawExtractor implements e4.Extractor {
}
