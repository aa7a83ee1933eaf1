// Stand-in for the Facebook SDK's error report switch.
package com.facebook.appevents;

public final class q_2 implements com.facebook.internal.d_2.a_2 {
    public static final q_2 c = new q_2();
    /** The last value the feature manager handed in. */
    public volatile boolean enabled;

    @Override
    public void f(boolean enabled) {
        this.enabled = enabled;
    }
}
