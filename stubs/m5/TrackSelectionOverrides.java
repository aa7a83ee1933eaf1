// Stand-in for the media player library's track selection overrides.
package m5;

import java.util.List;
import java.util.Map;

import app.dispatch.BundleCreators;

public final class TrackSelectionOverrides implements z3.Bundleable {
    public final Map overrides;

    public TrackSelectionOverrides(Map overrides) {
        this.overrides = overrides;
    }

    public static final class TrackOverride implements z3.Bundleable {
        public static final BundleCreators CREATOR = BundleCreators.TRACK_OVERRIDE;
        public final y4.TrackGroup trackGroup;
        public final List<Integer> trackIndices;

        /**
         * Indices stay unchecked; the library throws IndexOutOfBoundsException for ones outside
         * the group.
         */
        public TrackOverride(y4.TrackGroup trackGroup, List<Integer> trackIndices) {
            this.trackGroup = trackGroup;
            this.trackIndices = trackIndices;
        }
    }
}
