// Stand-in for one of the media player library's extractors.
package m4;

public final class FormatExtractor implements e4.Extractor {
}
