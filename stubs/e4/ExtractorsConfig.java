// Stand-in for the media player library's extractor flags: only read.
package e4;

public final class ExtractorsConfig {
    public static int flags;
}
