// Stand-in for the media player library's array of track groups.
package y4;

public final class TrackGroupArray implements z3.Bundleable {
    public final TrackGroup[] groups;

    public TrackGroupArray(TrackGroup[] groups) {
        this.groups = groups;
    }
}
