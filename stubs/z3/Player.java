// Stand-in for the media player library's Player types that the callbacks use.
package z3;

public interface Player {

    /**
     * Both methods are abstract here, so every implementer must define them; the library's
     * listener gives each callback an empty default body.
     */
    interface Listener {
        void onSeekProcessed();

        void onPlayerError(PlaybackError error);
    }

    final class Commands implements Bundleable {
        public static final Commands EMPTY = new Commands(new o5.FlagSet(new android.util.SparseBooleanArray()));
        public final o5.FlagSet flags;

        public Commands(o5.FlagSet flags) {
            this.flags = flags;
        }
    }

    final class PositionInfo implements Bundleable {
        public final Object windowUid;
        public final int mediaItemIndex;
        public final MediaItem mediaItem;
        public final Object periodUid;
        public final int periodIndex;
        public final long positionMs;
        public final long contentPositionMs;
        public final int adGroupIndex;
        public final int adIndexInAdGroup;

        public PositionInfo(Object windowUid, int mediaItemIndex, MediaItem mediaItem, Object periodUid,
                int periodIndex, long positionMs, long contentPositionMs, int adGroupIndex, int adIndexInAdGroup) {
            this.windowUid = windowUid;
            this.mediaItemIndex = mediaItemIndex;
            this.mediaItem = mediaItem;
            this.periodUid = periodUid;
            this.periodIndex = periodIndex;
            this.positionMs = positionMs;
            this.contentPositionMs = contentPositionMs;
            this.adGroupIndex = adGroupIndex;
            this.adIndexInAdGroup = adIndexInAdGroup;
        }

        public static String keyForField(int field) {
            return Integer.toString(field, Character.MAX_RADIX);
        }
    }
}
