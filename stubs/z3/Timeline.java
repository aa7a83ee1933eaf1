// Stand-in for the media player library's timeline windows and periods.
package z3;

public final class Timeline {

    public static final class Window implements Bundleable {
        public static final Object SINGLE_UID = new Object();
        public Object uid;
        public MediaItem mediaItem;
        public Object manifest;
        public long presentationStartTimeMs;
        public long windowStartTimeMs;
        public long elapsedRealtimeEpochOffsetMs;
        public boolean isSeekable;
        public boolean isDynamic;
        public MediaItem.LiveConfiguration liveConfiguration;
        public long defaultPositionUs;
        public long durationUs;
        public int firstPeriodIndex;
        public int lastPeriodIndex;
        public long positionInFirstPeriodUs;
        public boolean isPlaceholder;

        public static String keyForField(int field) {
            return Integer.toString(field, Character.MAX_RADIX);
        }

        /**
         * Leaves isPlaceholder as it was and keeps a null media item as null; the library's set
         * clears isPlaceholder and puts a placeholder item in place of null.
         */
        public Window set(Object uid, MediaItem mediaItem, Object manifest, long presentationStartTimeMs,
                long windowStartTimeMs, long elapsedRealtimeEpochOffsetMs, boolean isSeekable, boolean isDynamic,
                MediaItem.LiveConfiguration liveConfiguration, long defaultPositionUs, long durationUs,
                int firstPeriodIndex, int lastPeriodIndex, long positionInFirstPeriodUs) {
            this.uid = uid;
            this.mediaItem = mediaItem;
            this.manifest = manifest;
            this.presentationStartTimeMs = presentationStartTimeMs;
            this.windowStartTimeMs = windowStartTimeMs;
            this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
            this.isSeekable = isSeekable;
            this.isDynamic = isDynamic;
            this.liveConfiguration = liveConfiguration;
            this.defaultPositionUs = defaultPositionUs;
            this.durationUs = durationUs;
            this.firstPeriodIndex = firstPeriodIndex;
            this.lastPeriodIndex = lastPeriodIndex;
            this.positionInFirstPeriodUs = positionInFirstPeriodUs;
            return this;
        }
    }

    public static final class Period implements Bundleable {
        public Object id;
        public Object uid;
        public int windowIndex;
        public long durationUs;
        public long positionInWindowUs;
        public z4.AdPlaybackState adPlaybackState;
        public boolean isPlaceholder;

        public static String keyForField(int field) {
            return Integer.toString(field, Character.MAX_RADIX);
        }

        public Period set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs,
                z4.AdPlaybackState adPlaybackState, boolean isPlaceholder) {
            this.id = id;
            this.uid = uid;
            this.windowIndex = windowIndex;
            this.durationUs = durationUs;
            this.positionInWindowUs = positionInWindowUs;
            this.adPlaybackState = adPlaybackState;
            this.isPlaceholder = isPlaceholder;
            return this;
        }
    }
}
