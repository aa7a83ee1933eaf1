// Stand-in for the media player library's codec helpers.
package p4;

import java.util.regex.Pattern;

public final class CodecUtil {
    public static final Pattern CODEC_PATTERN = Pattern.compile("^\\D?(\\d+)$");

    public interface ScoreProvider {
        int getCodecPriority(Object codecInfo);
    }
}
