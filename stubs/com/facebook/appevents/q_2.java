// Stand-in for the Facebook SDK's error report switch.
package com.facebook.appevents;

public final class q_2 implements com.facebook.internal.FeatureManager.Callback {
    public static final q_2 c = new q_2();
    /** The last value the feature manager handed in. */
    public volatile boolean enabled;

    @Override
    public void onCompleted(boolean enabled) {
        this.enabled = enabled;
    }
}
