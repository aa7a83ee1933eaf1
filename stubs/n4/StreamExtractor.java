// Stand-in for one of the media player library's extractors.
package n4;

public final class StreamExtractor implements e4.Extractor {
}
