/*
 * Combines callbacks for installer lookup, cursor mapping, Bundle decoding, a frame predicate, a
 * task continuation and a settings trigger. The final kind field chooses the branch taken in apply
 * and fromBundle, and extract, evaluate, then and onCompleted do not read it. apply either turns
 * each cursor row into a transport context or reports whether the cursor has any rows. fromBundle
 * rebuilds a media item, a timeline window, a track group array or a video size, and uses defaults
 * for absent keys. Nested values are decoded through other creators, so decoding a window also
 * decodes its media item and live configuration.
 */
package app.dispatch;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Base64;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.ImmutableList;
import com.google.firebase.FirebaseCommonRegistrar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import z3.MediaItem;
import z3.MediaMetadata;
import z3.Timeline;

/**
 * Shared callback implementation; {@code kind} selects the behaviour of each callback.
 */
public final class ContextTaskHandler implements
        com.facebook.internal.FeatureManager.Callback,
        v3.EventStore.Function,
        z3.Bundleable.Creator,
        u4.TagDecoder.FramePredicate,
        d8.LibraryVersions.VersionExtractor,
        Continuation {

    /**
     * These are shared instances that differ only in kind. No constant exists for kind 7, so new
     * ContextTaskHandler(7) would take the default branches and decode a video size in fromBundle.
     */
    public static final ContextTaskHandler KIND_0 = new ContextTaskHandler(0);
    public static final ContextTaskHandler KIND_1 = new ContextTaskHandler(1);
    public static final ContextTaskHandler KIND_2 = new ContextTaskHandler(2);
    public static final ContextTaskHandler KIND_3 = new ContextTaskHandler(3);
    public static final ContextTaskHandler KIND_4 = new ContextTaskHandler(4);
    public static final ContextTaskHandler KIND_5 = new ContextTaskHandler(5);
    public static final ContextTaskHandler KIND_6 = new ContextTaskHandler(6);
    public static final ContextTaskHandler KIND_8 = new ContextTaskHandler(8);
    public static final ContextTaskHandler KIND_9 = new ContextTaskHandler(9);
    /**
     * Kinds that no case names fall through: in apply any kind except 1 counts rows, and in
     * fromBundle any kind except 3, 4 or 6 decodes a VideoSize.
     */
    public final int kind;

    public ContextTaskHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Returns the installer package name passed through FirebaseCommonRegistrar.safeValue, or an
     * empty string when the platform reports no installer.
     */
    @Override
    public final String extract(Object o) {
        Context context = (Context) o;
        String installer = context.getPackageManager()
                .getInstallerPackageName(context.getPackageName());
        // A null installer, as for an app that was not installed through a store, gives an empty
        // string, so callers never receive null here.
        return installer != null
                ? FirebaseCommonRegistrar.safeValue(installer)
                : "";
    }

    @Override
    public final Object apply(Object arg) {
        switch (kind) {
            case 1: {
                Cursor cursor = (Cursor) arg;
                ArrayList contexts = new ArrayList<>();
                // moveToNext continues from the cursor's current position, so rows before that
                // position are skipped, and the cursor is not closed here. Each row gets a new
                // builder, so no priority or extras carry over from the row before.
                while (cursor.moveToNext()) {
                    o3.TransportContextImpl.Builder builder =
                            (o3.TransportContextImpl.Builder) o3.TransportContext.builder();
                    // Columns are read by index: 1 is the backend name, 2 the priority number and
                    // 3 the Base64 extras. Column 0 is never read, so the query that made the
                    // cursor must keep this column order.
                    builder.setBackendName(cursor.getString(1));
                    Priority priority = PriorityMapping.valueOf(cursor.getInt(2));
                    builder.priority = priority;
                    String encodedPayload = cursor.getString(3);
                    // A null extras column stays null rather than becoming an empty array.
                    builder.extras =
                            encodedPayload == null ? null
                                    : Base64.decode(encodedPayload, Base64.DEFAULT);
                    contexts.add(builder.build());
                }
                return contexts;
            }
            default: {
                Cursor cursor = (Cursor) arg;
                // Returns a boxed Boolean that is true when the cursor has at least one row, and
                // the cursor position is not moved.
                return cursor.getCount() > 0;
            }
        }
    }

    @Override
    public final boolean evaluate(
            int majorVersion, int id0, int id1, int id2, int id3) {
        // Returns false for every frame, whatever its version or identifier values.
        return false;
    }

    @Override
    public final z3.Bundleable fromBundle(Bundle bundle) {
        switch (kind) {
            case 3: {
                // Bundle.getString with a default returns the empty string both for a missing key
                // and for an explicitly stored null, so mediaId is never null here.
                String mediaId = bundle.getString(MediaItem.keyForField(0), "");
                Objects.requireNonNull(mediaId);
                Bundle liveConfigurationBundle = bundle.getBundle(MediaItem.keyForField(1));
                MediaItem.LiveConfiguration liveConfiguration;
                // Missing sub-bundles become the shared UNSET or EMPTY constants rather than null.
                // A MediaItem decoded from an empty bundle therefore gets an empty id, unset live
                // and clipping settings, and empty metadata.
                if (liveConfigurationBundle == null) {
                    liveConfiguration = MediaItem.LiveConfiguration.UNSET;
                } else {
                    liveConfiguration = (MediaItem.LiveConfiguration) BundleCreators.LIVE_CONFIGURATION.fromBundle(liveConfigurationBundle);
                }
                Bundle mediaMetadataBundle =
                        bundle.getBundle(MediaItem.keyForField(2));
                MediaMetadata mediaMetadata = mediaMetadataBundle == null
                        ? MediaMetadata.EMPTY
                        : (MediaMetadata) MediaMetadata.CREATOR.fromBundle(mediaMetadataBundle);
                Bundle clippingBundle = bundle.getBundle(MediaItem.keyForField(3));
                MediaItem.ClippingProperties clippingProperties = clippingBundle == null
                        ? MediaItem.ClippingProperties.UNSET
                        : (MediaItem.ClippingProperties) MediaItem.ClippingConfiguration.CREATOR.fromBundle(clippingBundle);
                return new MediaItem(mediaId, clippingProperties, liveConfiguration, mediaMetadata);
            }
            case 4: {
                // Field 0 is not read, and SINGLE_UID is used as the uid for every window. Unlike
                // MediaItem decoding, a missing media item or live configuration stays null
                // instead of taking a default.
                Bundle mediaItemBundle = bundle.getBundle(Timeline.Window.keyForField(1));
                MediaItem.LiveConfiguration liveConfiguration = null;
                MediaItem mediaItem = mediaItemBundle == null
                        ? null
                        : (MediaItem) MediaItem.CREATOR.fromBundle(mediaItemBundle);
                // Missing time fields default to -9223372036854775807, one above Long.MIN_VALUE,
                // while defaultPositionUs, positionInFirstPeriodUs and both period indices default
                // to 0.
                long presentationStartTimeMs =
                        bundle.getLong(Timeline.Window.keyForField(2), -9223372036854775807L);
                long windowStartTimeMs =
                        bundle.getLong(Timeline.Window.keyForField(3), -9223372036854775807L);
                long elapsedRealtimeEpochOffsetMs =
                        bundle.getLong(Timeline.Window.keyForField(4), -9223372036854775807L);
                boolean isSeekable =
                        bundle.getBoolean(Timeline.Window.keyForField(5), false);
                boolean isDynamic =
                        bundle.getBoolean(Timeline.Window.keyForField(6), false);
                Bundle liveConfigurationBundle = bundle.getBundle(Timeline.Window.keyForField(7));
                if (liveConfigurationBundle != null) {
                    liveConfiguration = (MediaItem.LiveConfiguration) BundleCreators.LIVE_CONFIGURATION.fromBundle(liveConfigurationBundle);
                }
                boolean isPlaceholder =
                        bundle.getBoolean(Timeline.Window.keyForField(8), false);
                long defaultPositionUs =
                        bundle.getLong(Timeline.Window.keyForField(9), 0L);
                long durationUs =
                        bundle.getLong(Timeline.Window.keyForField(10), -9223372036854775807L);
                int firstPeriodIndex =
                        bundle.getInt(Timeline.Window.keyForField(11), 0);
                int lastPeriodIndex =
                        bundle.getInt(Timeline.Window.keyForField(12), 0);
                long positionInFirstPeriodUs =
                        bundle.getLong(Timeline.Window.keyForField(13), 0L);
                Timeline.Window window = new Timeline.Window();
                window.set(
                        Timeline.Window.SINGLE_UID,
                        mediaItem, null, presentationStartTimeMs, windowStartTimeMs,
                        elapsedRealtimeEpochOffsetMs,
                        isSeekable, isDynamic,
                        liveConfiguration,
                        defaultPositionUs, durationUs,
                        firstPeriodIndex, lastPeriodIndex,
                        positionInFirstPeriodUs);
                // isPlaceholder is not among the arguments to set, so it is assigned on its own
                // after the call.
                window.isPlaceholder = isPlaceholder;
                return window;
            }
            case 6: {
                TypedDispatcher trackGroupCreator = y4.TrackGroup.CREATOR;
                // The literal key "0" is the same string that Integer.toString(0,
                // Character.MAX_RADIX) produces in the other list decoders. Every decoded element
                // must be a TrackGroup, or toArray throws ArrayStoreException.
                ArrayList bundles = bundle.getParcelableArrayList("0");
                List decoded = o5.BundleableUtil.fromBundleList(trackGroupCreator, bundles, ImmutableList.of());
                return new y4.TrackGroupArray((y4.TrackGroup[]) decoded.toArray(new y4.TrackGroup[0]));
            }
            default: {
                int width = bundle.getInt(p5.VideoSize.keyForField(0), 0);
                int height = bundle.getInt(p5.VideoSize.keyForField(1), 0);
                int unappliedRotationDegrees = bundle.getInt(p5.VideoSize.keyForField(2), 0);
                // Missing keys give width, height and rotation of 0 and a ratio of 1.0f, so an
                // empty bundle gives a 0 by 0 size with square pixels.
                float pixelWidthHeightRatio =
                        bundle.getFloat(p5.VideoSize.keyForField(3), 1.0f);
                return new p5.VideoSize(
                        width, height,
                        unappliedRotationDegrees, pixelWidthHeightRatio);
            }
        }
    }

    @Override
    public final Object then(Task task) {
        // Returns the boxed Integer -1 for every task. The task's result and any failure are never
        // read, so a failed task is not rethrown at this step.
        return -1;
    }

    /**
     * Each enabled call adds a new callback to SettingsLoader.callbacks before calling
     * SettingsLoader.load(), so repeated calls add further instances. A Throwable goes to
     * CrashShield, and nothing is thrown to the caller.
     */
    @Override
    public final void onCompleted(boolean enabled) {
        if (!enabled) return;
        // The shield is checked before any callback is created, so when it is disabled nothing is
        // added to the list and nothing is loaded.
        if (v2.CrashShield.isDisabled(com.facebook.appevents.t_2.class)) return;
        try {
            com.facebook.appevents.SettingsLoadedCallback callback =
                    new com.facebook.appevents.SettingsLoadedCallback();
            com.facebook.internal.SettingsLoader.callbacks.add(callback);
            com.facebook.internal.SettingsLoader.load();
        } catch (Throwable t) {
            v2.CrashShield.handleThrowable(t, com.facebook.appevents.t_2.class);
        }
    }
}
