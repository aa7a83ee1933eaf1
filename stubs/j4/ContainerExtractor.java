// Stand-in for one of the media player library's extractors.
package j4;

public final class ContainerExtractor implements e4.Extractor {
}
