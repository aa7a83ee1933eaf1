// Stand-in for the media player library's codec helpers.
package p4;

public final class CodecUtil {
    public interface ScoreProvider {
        int getCodecPriority(Object codecInfo);
    }
}
