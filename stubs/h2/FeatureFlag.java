// Stand-in for the Facebook SDK's switch that one feature callback stores.
package h2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FeatureFlag {
    public static final AtomicBoolean enabled = new AtomicBoolean();
}
