// Stand-in for the Facebook SDK's feature manager: which features are on, and their callbacks.
package com.facebook.internal;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public final class FeatureManager {
    /** The features that are on; the server settings that turn them on are not had here. */
    public static final Set<Feature> enabledFeatures =
            Collections.synchronizedSet(EnumSet.noneOf(Feature.class));

    /** Calls the callback with whether the feature is on. */
    public static void checkFeature(Feature feature, Callback callback) {
        callback.onCompleted(enabledFeatures.contains(feature));
    }

    public enum Feature {
        CrashReport, ErrorReport, AnrReport
    }

    public interface Callback {
        void onCompleted(boolean enabled);
    }
}
