// Stand-in for the media player library's helpers that decode Bundleables.
package o5;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import z3.Bundleable;

public final class BundleableUtil {

    /** Returns null for a null bundle, else the creator's result. */
    public static Bundleable fromNullableBundle(Bundleable.Creator creator, Bundle bundle) {
        return bundle == null ? null : creator.fromBundle(bundle);
    }

    /** Returns defaultValue for a null list, else each bundle decoded in order. */
    public static List fromBundleList(Bundleable.Creator creator, List<Bundle> bundles, List defaultValue) {
        if (bundles == null) {
            return defaultValue;
        }
        List<Bundleable> decoded = new ArrayList<>();
        for (Bundle bundle : bundles) {
            decoded.add(creator.fromBundle(bundle));
        }
        return decoded;
    }
}
