/*
 * Combines several unrelated callbacks in one class. The final kind field, set in the constructor,
 * picks the branch taken in fromBundle and in the no-argument createExtractors. The other
 * callbacks do not read kind. fromBundle rebuilds device info, clipping properties, position info,
 * a Tracks object or a map of track selection overrides from keyed Bundle entries, using defaults
 * for keys that are absent. getCodecPriority ranks codecs by name, accept casts its argument and
 * calls it, and apply turns a crash report into UTF-8 JSON bytes.
 */
package app.dispatch;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.google.android.datatransport.Transformer;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import z3.MediaItem;
import z3.Player;
import z3.Tracks;

/**
 * Shared callback implementation; {@code kind} selects the behaviour of each callback.
 */
public final class CodecBundleHandler implements com.facebook.internal.FeatureManager.Callback, z3.Bundleable.Creator, o5.Consumer, e4.ExtractorsFactory, p4.CodecUtil.ScoreProvider, Transformer {

    /**
     * These are shared instances whose behaviour depends only on kind. Kind 7 has no constant, so
     * the case 7 branch of createExtractors is reached only through the constructor.
     */
    public static final CodecBundleHandler KIND_0 = new CodecBundleHandler(0);
    public static final CodecBundleHandler KIND_1 = new CodecBundleHandler(1);
    public static final CodecBundleHandler KIND_2 = new CodecBundleHandler(2);
    public static final CodecBundleHandler KIND_3 = new CodecBundleHandler(3);
    public static final CodecBundleHandler KIND_6 = new CodecBundleHandler(6);
    public static final CodecBundleHandler KIND_8 = new CodecBundleHandler(8);
    public static final CodecBundleHandler KIND_9 = new CodecBundleHandler(9);
    public static final CodecBundleHandler KIND_10 = new CodecBundleHandler(10);
    public static final CodecBundleHandler KIND_11 = new CodecBundleHandler(11);
    /**
     * The value is not validated. Any kind that no case names goes to the default branch: in
     * fromBundle any kind other than 1 to 4, for example 0 or 6, decodes overrides, and in
     * createExtractors any kind other than 6 or 7 returns a RawExtractor.
     */
    public final int kind;

    public CodecBundleHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Does nothing for every kind, and the enabled flag is ignored.
     */
    @Override
    public final void onCompleted(boolean enabled) {
    }

    @Override
    public final int getCodecPriority(Object o) {
        p4.CodecInfo codecInfo = (p4.CodecInfo) o;
        String name = codecInfo.name;
        // The name must be non-null or startsWith throws. For example, c2.android.aac.decoder
        // gives 1 and OMX.qcom.video.decoder.avc gives 0.
        if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
            // Prefer Google-provided decoders.
            return 1;
        } else if (o5.Util.SDK_INT < Build.VERSION_CODES.O
                && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
            return -1;
        } else {
            return 0;
        }
    }

    @Override
    public final void accept(Object o) {
        // Any argument of another type throws ClassCastException before c() is reached.
        com.google.android.exoplayer2.drm.e.a_2 handler = (com.google.android.exoplayer2.drm.e.a_2) o;
        handler.c();
    }

    @Override
    public final Object apply(Object o) {
        CrashlyticsReport report = (CrashlyticsReport) o;
        // The report is first turned into a JSON string, and that string is then encoded as UTF-8
        // bytes.
        return k7.ReportJsonTransform.JSON_ENCODER.reportToJson(report).getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public final z3.Bundleable fromBundle(Bundle bundle) {
        switch (kind) {
            case 1: {
                int playbackType = bundle.getInt(z3.DeviceInfo.keyForField(0), 0);
                int minVolume = bundle.getInt(z3.DeviceInfo.keyForField(1), 0);
                int maxVolume = bundle.getInt(z3.DeviceInfo.keyForField(2), 0);
                return new z3.DeviceInfo(
                        playbackType,
                        minVolume,
                        maxVolume);
            }
            case 2: {
                MediaItem.ClippingConfiguration.Builder builder = new MediaItem.ClippingConfiguration.Builder();
                long startPositionMs = bundle.getLong(MediaItem.ClippingConfiguration.keyForField(0), 0L);
                // A missing key gives 0, which passes the check, while a stored value such as -5
                // fails it.
                o5.Assertions.checkArgument(startPositionMs >= 0L);
                builder.startPositionMs = startPositionMs;
                long endPositionMs = bundle.getLong(MediaItem.ClippingConfiguration.keyForField(1), Long.MIN_VALUE);
                // Long.MIN_VALUE is both the default for a missing key and the only negative value
                // allowed, so a stored -1 fails the check.
                o5.Assertions.checkArgument(endPositionMs == Long.MIN_VALUE || endPositionMs >= 0L);
                builder.endPositionMs = endPositionMs;
                builder.relativeToLiveWindow = bundle.getBoolean(MediaItem.ClippingConfiguration.keyForField(2), false);
                builder.relativeToDefaultPosition = bundle.getBoolean(MediaItem.ClippingConfiguration.keyForField(3), false);
                builder.startsAtKeyFrame = bundle.getBoolean(MediaItem.ClippingConfiguration.keyForField(4), false);
                return new MediaItem.ClippingProperties(builder);
            }
            case 3: {
                // Missing index fields default to -1, and missing positions default to
                // -9223372036854775807, one above Long.MIN_VALUE. The window uid and period uid
                // passed to the constructor are null.
                int mediaItemIndex = bundle.getInt(Player.PositionInfo.keyForField(0), -1);
                MediaItem mediaItem = (MediaItem) o5.BundleableUtil.fromNullableBundle(
                        MediaItem.CREATOR, bundle.getBundle(Player.PositionInfo.keyForField(1)));
                int periodIndex = bundle.getInt(Player.PositionInfo.keyForField(2), -1);
                long positionMs = bundle.getLong(Player.PositionInfo.keyForField(3), -9223372036854775807L);
                long contentPositionMs = bundle.getLong(Player.PositionInfo.keyForField(4), -9223372036854775807L);
                int adGroupIndex = bundle.getInt(Player.PositionInfo.keyForField(5), -1);
                int adIndexInAdGroup = bundle.getInt(Player.PositionInfo.keyForField(6), -1);
                return new Player.PositionInfo(
                        null,
                        mediaItemIndex,
                        mediaItem,
                        null,
                        periodIndex,
                        positionMs,
                        contentPositionMs,
                        adGroupIndex,
                        adIndexInAdGroup);
            }
            case 4: {
                BundleCreators groupCreator = Tracks.Group.CREATOR;
                // Integer.toString(0, Character.MAX_RADIX) is "0", the same key the other list
                // decoders use.
                ArrayList groupBundles = bundle.getParcelableArrayList(Integer.toString(0, Character.MAX_RADIX));
                List groups =
                        o5.BundleableUtil.fromBundleList(groupCreator, groupBundles, ImmutableList.of());
                return new Tracks(groups);
            }
            default: {
                BundleCreators overrideCreator = m5.TrackSelectionOverrides.TrackOverride.CREATOR;
                ArrayList bundles = bundle.getParcelableArrayList(Integer.toString(0, Character.MAX_RADIX));
                List overrides = o5.BundleableUtil.fromBundleList(overrideCreator, bundles, ImmutableList.of());
                // The builder is keyed by trackGroup, and buildKeepingLast lets a later override
                // replace an earlier one for the same group instead of throwing. For example,
                // overrides A then B for one group keep B. The size 4 is only a capacity hint.
                ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(4);
                for (int i = 0; i < overrides.size(); i++) {
                    m5.TrackSelectionOverrides.TrackOverride override =
                            (m5.TrackSelectionOverrides.TrackOverride) overrides.get(i);
                    builder.put(override.trackGroup, override);
                }
                return new m5.TrackSelectionOverrides(builder.buildKeepingLast());
            }
        }
    }

    /**
     * Ignores the uri and headers and returns createExtractors().
     */
    @Override
    public final e4.Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        switch (kind) {
            default: {
                return createExtractors();
            }
        }
    }

    public final e4.Extractor[] createExtractors() {
        switch (this.kind) {
            // Each call builds new extractor instances, so no extractor state is shared between
            // callers. Kind 6 returns an empty array.
            case 6: {
                return new e4.Extractor[]{};
            }
            case 7:
                return new e4.Extractor[]{new j4.ContainerExtractor()};
            default:
                return new e4.Extractor[]{new o4.RawExtractor()};
        }
    }
}
