// Stand-in for the Facebook SDK's feature hooks: only read.
package m2;

public final class FeatureHooks {
    public static final FeatureHooks INSTANCE = new FeatureHooks();
}
