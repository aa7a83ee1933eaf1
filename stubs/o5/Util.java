// Stand-in for the media player library's platform helpers.
package o5;

import android.os.Build;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
