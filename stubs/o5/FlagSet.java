// Stand-in for the media player library's set of int flags.
package o5;

import android.util.SparseBooleanArray;

public final class FlagSet {
    public final SparseBooleanArray flags;

    public FlagSet(SparseBooleanArray flags) {
        this.flags = flags;
    }
}
