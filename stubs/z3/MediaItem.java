// Stand-in for the media player library's media item, decoded by the app's creators.
package z3;

import app.dispatch.CodecBundleHandler;
import app.dispatch.ContextTaskHandler;

public final class MediaItem implements Bundleable {
    public static final Bundleable.Creator CREATOR = ContextTaskHandler.KIND_3;
    public final String mediaId;
    public final ClippingProperties clippingProperties;
    public final LiveConfiguration liveConfiguration;
    public final MediaMetadata mediaMetadata;

    public MediaItem(String mediaId, ClippingProperties clippingProperties,
            LiveConfiguration liveConfiguration, MediaMetadata mediaMetadata) {
        this.mediaId = mediaId;
        this.clippingProperties = clippingProperties;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
    }

    public static String keyForField(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }

    public static class ClippingConfiguration {
        public static final CodecBundleHandler CREATOR = CodecBundleHandler.KIND_2;

        public static String keyForField(int field) {
            return Integer.toString(field, Character.MAX_RADIX);
        }

        /**
         * Public fields with no checks here, while the library's setters reject a negative start,
         * and a negative end other than Long.MIN_VALUE, its end-of-source marker.
         */
        public static final class Builder {
            public long startPositionMs;
            public long endPositionMs = Long.MIN_VALUE;
            public boolean relativeToLiveWindow;
            public boolean relativeToDefaultPosition;
            public boolean startsAtKeyFrame;
        }
    }

    public static final class ClippingProperties implements Bundleable {
        public static final ClippingProperties UNSET = new ClippingProperties(new ClippingConfiguration.Builder());
        public final long startPositionMs;
        public final long endPositionMs;
        public final boolean relativeToLiveWindow;
        public final boolean relativeToDefaultPosition;
        public final boolean startsAtKeyFrame;

        public ClippingProperties(ClippingConfiguration.Builder builder) {
            this.startPositionMs = builder.startPositionMs;
            this.endPositionMs = builder.endPositionMs;
            this.relativeToLiveWindow = builder.relativeToLiveWindow;
            this.relativeToDefaultPosition = builder.relativeToDefaultPosition;
            this.startsAtKeyFrame = builder.startsAtKeyFrame;
        }
    }

    /** Live playback offsets and speeds; -9223372036854775807L and -Float.MAX_VALUE mean unset. */
    public static final class LiveConfiguration implements Bundleable {
        public static final LiveConfiguration UNSET = new LiveConfiguration(
                -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -Float.MAX_VALUE, -Float.MAX_VALUE);
        public final long targetOffsetMs;
        public final long minOffsetMs;
        public final long maxOffsetMs;
        public final float minPlaybackSpeed;
        public final float maxPlaybackSpeed;

        public LiveConfiguration(long targetOffsetMs, long minOffsetMs, long maxOffsetMs,
                float minPlaybackSpeed, float maxPlaybackSpeed) {
            this.targetOffsetMs = targetOffsetMs;
            this.minOffsetMs = minOffsetMs;
            this.maxOffsetMs = maxOffsetMs;
            this.minPlaybackSpeed = minPlaybackSpeed;
            this.maxPlaybackSpeed = maxPlaybackSpeed;
        }
    }
}
