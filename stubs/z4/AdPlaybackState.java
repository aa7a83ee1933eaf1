// Stand-in for the media player library's ad playback state; only the ad group times are kept.
package z4;

public final class AdPlaybackState implements z3.Bundleable {
    public static final AdPlaybackState NONE = new AdPlaybackState(new long[0]);
    public static final z3.Bundleable.Creator CREATOR = bundle -> {
        long[] adGroupTimesUs = bundle.getLongArray("1");
        return adGroupTimesUs == null ? NONE : new AdPlaybackState(adGroupTimesUs);
    };
    public final long[] adGroupTimesUs;

    public AdPlaybackState(long[] adGroupTimesUs) {
        this.adGroupTimesUs = adGroupTimesUs;
    }
}
