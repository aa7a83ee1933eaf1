// Stand-in for the Facebook SDK's crash report switch, which also decodes track formats.
package com.facebook.appevents;

import android.os.Bundle;

public final class CrashReportCallback implements com.facebook.internal.FeatureManager.Callback, z3.Bundleable.Creator {
    public static final CrashReportCallback INSTANCE = new CrashReportCallback();
    /** The last value the feature manager handed in. */
    public volatile boolean enabled;

    @Override
    public void onCompleted(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public z3.Bundleable fromBundle(Bundle bundle) {
        return new z3.Format(bundle.getString("0"), bundle.getString("1"));
    }
}
