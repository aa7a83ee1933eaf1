// Stand-in for the Facebook SDK's error report switch.
package com.facebook.appevents;

public final class ErrorReportCallback implements com.facebook.internal.FeatureManager.Callback {
    public static final ErrorReportCallback INSTANCE = new ErrorReportCallback();
    /** The last value the feature manager handed in. */
    public volatile boolean enabled;

    @Override
    public void onCompleted(boolean enabled) {
        this.enabled = enabled;
    }
}
