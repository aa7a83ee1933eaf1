// Stand-in for the media player library's track information.
package z3;

import java.util.List;

import app.dispatch.BundleCreators;

public final class Tracks implements Bundleable {
    public final List groups;

    public Tracks(List groups) {
        this.groups = groups;
    }

    public static final class Group implements Bundleable {
        public static final BundleCreators CREATOR = BundleCreators.TRACKS_GROUP;
        public final y4.TrackGroup mediaTrackGroup;
        public final int[] trackSupport;
        public final boolean[] trackSelected;

        /**
         * Unlike the library, arrays are stored uncloned with no length check.
         */
        public Group(y4.TrackGroup mediaTrackGroup, int[] trackSupport, boolean[] trackSelected) {
            this.mediaTrackGroup = mediaTrackGroup;
            this.trackSupport = trackSupport;
            this.trackSelected = trackSelected;
        }
    }
}
