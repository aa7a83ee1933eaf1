/*
 * Combines callbacks for device-type lookup, extractor creation, SDK feature startup, player
 * listener events, Bundle decoding and module work. The final kind field chooses the branch taken
 * in onCompleted, fromBundle, createExtractors and invoke. onCompleted can start report checks,
 * request cloud bridge settings, set a feature flag, or start report polling a single time. Many
 * of its steps pass any Throwable to CrashShield instead of throwing it. fromBundle rebuilds a
 * track group, a player command set or a timeline period.
 */
package app.dispatch;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.facebook.GraphRequest;
import com.facebook.appevents.CrashReportCallback;
import com.facebook.appevents.ErrorReportCallback;
import com.facebook.internal.FeatureManager;
import com.google.common.collect.ImmutableList;
import com.kika.modulesystem.workman.WorkMan;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import z3.Format;
import z3.Player;
import z3.Timeline;

/**
 * Shared callback implementation; {@code kind} selects the behaviour of each callback.
 */
public final class TypedDispatcher implements
        FeatureManager.Callback,
        o5.ListenerSet.Event,
        z3.Bundleable.Creator,
        e4.ExtractorsFactory,
        d8.LibraryVersions.VersionExtractor,
        MaxAdRevenueListener,
        WorkMan.WorkNextCallback {

    /**
     * No KIND_6 constant exists, yet fromBundle has a case 6 branch, which only new
     * TypedDispatcher(6) reaches.
     */
    public static final TypedDispatcher KIND_0 = new TypedDispatcher(0);
    public static final TypedDispatcher KIND_1 = new TypedDispatcher(1);
    public static final TypedDispatcher KIND_2 = new TypedDispatcher(2);
    public static final TypedDispatcher KIND_3 = new TypedDispatcher(3);
    public static final TypedDispatcher KIND_4 = new TypedDispatcher(4);
    public static final TypedDispatcher KIND_5 = new TypedDispatcher(5);
    public static final TypedDispatcher KIND_7 = new TypedDispatcher(7);
    public static final TypedDispatcher KIND_8 = new TypedDispatcher(8);
    public static final TypedDispatcher KIND_9 = new TypedDispatcher(9);
    public static final TypedDispatcher KIND_10 = new TypedDispatcher(10);
    public static final TypedDispatcher KIND_11 = new TypedDispatcher(11);
    public static final TypedDispatcher KIND_12 = new TypedDispatcher(12);
    public static final TypedDispatcher KIND_13 = new TypedDispatcher(13);
    /**
     * Kinds that no case names take each switch's default branch. For example, KIND_3 runs the
     * report-polling branch of onCompleted and decodes a TrackGroup in fromBundle.
     */
    public final int kind;

    public TypedDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final String extract(Object o) {
        Context context = (Context) o;
        // Features are checked in a fixed order and the first match is returned, so a device that
        // reports both television and watch gives "tv". Automotive needs API 23 or later and
        // embedded needs API 26 or later, and a device with none of these features gets the empty
        // string.
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            return "embedded";
        }
        return "";
    }

    public final e4.Extractor[] createExtractors() {
        // Kind 8 gives a FormatExtractor and every other kind gives a StreamExtractor. The
        // overload that takes a uri also ends here, with a new array and a new instance on each
        // call.
        switch (kind) {
            case 8:
                return new e4.Extractor[]{new m4.FormatExtractor()};
            default:
                return new e4.Extractor[]{new n4.StreamExtractor()};
        }
    }

    @Override
    public final void onCompleted(boolean enabled) {
        switch (kind) {
            case 0: {
                if (!enabled) return;
                if (!SdkSettings.isAutoLogEnabled()) return;
                // Passing KIND_3 for AnrReport means that when that callback's onCompleted runs,
                // it takes this method's default branch, which starts report polling.
                FeatureManager.checkFeature(FeatureManager.Feature.CrashReport, CrashReportCallback.INSTANCE);
                FeatureManager.checkFeature(FeatureManager.Feature.ErrorReport, ErrorReportCallback.INSTANCE);
                FeatureManager.checkFeature(FeatureManager.Feature.AnrReport, KIND_3);
                return;
            }
            case 1: {
                if (!enabled) return;
                LoggingBehavior loggingBehavior = LoggingBehavior.APP_EVENTS;
                try {
                    // Keeps the checked catch below legal.
                    if (false) {
                        throw (JSONException) null;
                    }
                    g2.SettingsCallback settingsCallback = g2.SettingsCallback.INSTANCE;
                    // The request path is the application id followed by /cloudbridge_settings,
                    // sent with GET, and the response goes to SettingsCallback.INSTANCE.
                    // executeAsync returns without waiting for the reply.
                    GraphRequest request = new GraphRequest(null,
                            SdkSettings.getApplicationId() + "/cloudbridge_settings",
                            null, HttpMethod.GET, settingsCallback, 32);
                    SdkSettings.isLoggingBehaviorEnabled(loggingBehavior);
                    request.executeAsync();
                } catch (JSONException e) {
                    hc.Errors.report(e);
                    SdkSettings.isLoggingBehaviorEnabled(loggingBehavior);
                }
                return;
            }
            case 2: {
                // The enabled value is written straight into FeatureFlag.enabled, so false clears
                // the flag as well as true setting it. When the shield is disabled, the flag is
                // left unchanged.
                if (enabled) {
                    if (!v2.CrashShield.isDisabled(h2.FeatureFlag.class)) {
                        try {
                            h2.FeatureFlag.enabled.set(true);
                        } catch (Throwable t) {
                            v2.CrashShield.handleThrowable(t, h2.FeatureFlag.class);
                        }
                    }
                } else {
                    if (!v2.CrashShield.isDisabled(h2.FeatureFlag.class)) {
                        try {
                            h2.FeatureFlag.enabled.set(false);
                        } catch (Throwable t) {
                            v2.CrashShield.handleThrowable(t, h2.FeatureFlag.class);
                        }
                    }
                }
                return;
            }
            default: {
                if (!enabled) return;
                // Holding the ReportMonitor class lock makes concurrent calls run one at a time.
                // started.getAndSet(true) lets only the first call past, and started stays true
                // even if a later step throws, so a failed start is not retried.
                synchronized (t2.ReportMonitor.class) {
                    if (v2.CrashShield.isDisabled(t2.ReportMonitor.class)) return;
                    try {
                        if (t2.ReportMonitor.started.getAndSet(true)) return;
                        if (SdkSettings.isAutoLogEnabled()) {
                            t2.ReportMonitor.sendPendingReports();
                        }
                        if (v2.CrashShield.isDisabled(t2.ReportPoller.class)) return;
                        try {
                            // pollTask runs at once and then every 500 milliseconds at a fixed
                            // rate. When the ReportPoller shield is disabled, scheduling is
                            // skipped, but pending reports may already have been sent above.
                            t2.ReportPoller.executor.scheduleAtFixedRate(
                                    t2.ReportPoller.pollTask, 0L, 500, TimeUnit.MILLISECONDS);
                        } catch (Throwable t) {
                            v2.CrashShield.handleThrowable(t, t2.ReportPoller.class);
                        }
                    } catch (Throwable t) {
                        v2.CrashShield.handleThrowable(t, t2.ReportMonitor.class);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final z3.Bundleable fromBundle(Bundle bundle) {
        // Kinds 6 and 7 match their own cases even though default comes first. Every other kind
        // reads a format list under key "0" and a name under key "1", and the name defaults to the
        // empty string.
        switch (kind) {
            default: {
                CrashReportCallback formatCreator = Format.CREATOR;
                ArrayList bundles = bundle.getParcelableArrayList("0");
                List formats = o5.BundleableUtil.fromBundleList(formatCreator, bundles, ImmutableList.of());
                String name = bundle.getString("1", "");
                return new y4.TrackGroup(name, (Format[]) formats.toArray(new Format[0]));
            }
            case 6: {
                // The list holds command numbers, for example [1, 3] sets bits 1 and 3. A missing
                // list returns the shared EMPTY instance. append is fastest for ascending keys but
                // still accepts keys in any order.
                ArrayList<Integer> bits = bundle.getIntegerArrayList("0");
                if (bits == null) {
                    return Player.Commands.EMPTY;
                }
                SparseBooleanArray bools = new SparseBooleanArray();
                for (int i = 0; i < bits.size(); i++) {
                    bools.append(bits.get(i).intValue(), true);
                }
                return new Player.Commands(new o5.FlagSet(bools));
            }
            case 7: {
                int windowIndex = bundle.getInt(Timeline.Period.keyForField(0), 0);
                long durationUs = bundle.getLong(Timeline.Period.keyForField(1), -9223372036854775807L);
                long positionInWindowUs = bundle.getLong(Timeline.Period.keyForField(2), 0L);
                // getBoolean without a default gives false when the key is missing.
                boolean isPlaceholder = bundle.getBoolean(Timeline.Period.keyForField(3));
                Bundle adPlaybackStateBundle = bundle.getBundle(Timeline.Period.keyForField(4));
                // A missing ad state sub-bundle falls back to AdPlaybackState.NONE. The id and uid
                // given to set are null.
                z4.AdPlaybackState adPlaybackState = adPlaybackStateBundle != null
                        ? (z4.AdPlaybackState) z4.AdPlaybackState.CREATOR.fromBundle(adPlaybackStateBundle)
                        : z4.AdPlaybackState.NONE;
                Timeline.Period period = new Timeline.Period();
                period.set(null,
                        null,
                        windowIndex,
                        durationUs,
                        positionInWindowUs,
                        adPlaybackState,
                        isPlaceholder);
                return period;
            }
        }
    }

    @Override
    public final e4.Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        switch (kind) {
            default: {
                return createExtractors();
            }
        }
    }

    @Override
    public final void invoke(Object o) {
        // Kind 4 reports a processed seek. Every other kind builds a new playback error for each
        // listener call, from TimeoutError(1) with code 1003.
        switch (kind) {
            case 4: {
                Player.Listener listener = (Player.Listener) o;
                listener.onSeekProcessed();
                return;
            }
            default: {
                Player.Listener listener = (Player.Listener) o;
                listener.onPlayerError(z3.PlaybackError.createForUnexpected(new gl.TimeoutError(1), 1003));
                return;
            }
        }
    }

    @Override
    public final void onAdRevenuePaid(MaxAd ad) {
    }

    @Override
    public final Object work(Object state) {
        // A state that is not a Class throws ClassCastException before the hub is queried.
        // Otherwise the ModuleHub singleton's result is returned, whatever the state.
        Class<?> workClass = (Class<?>) state;
        return gf.ModuleHub.getInstance().getResult();
    }
}
