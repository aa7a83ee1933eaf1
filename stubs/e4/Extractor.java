// Stand-in for the media player library's container extractor type.
package e4;

public interface Extractor {
}
