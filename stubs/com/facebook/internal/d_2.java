// Stand-in for the Facebook SDK's feature manager: which features are on, and their callbacks.
package com.facebook.internal;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public final class d_2 {
    /** The features that are on; the server settings that turn them on are not had here. */
    public static final Set<b> enabledFeatures = Collections.synchronizedSet(EnumSet.noneOf(b.class));

    /** Calls the callback with whether the feature is on. */
    public static void a(b feature, a_2 callback) {
        callback.f(enabledFeatures.contains(feature));
    }

    public enum b {
        CrashReport, ErrorReport, AnrReport
    }

    public interface a_2 {
        void f(boolean enabled);
    }
}
