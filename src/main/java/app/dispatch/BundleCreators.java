package app.dispatch;

import android.os.Bundle;

import java.util.ArrayList;

import z3.MediaItem;

/**
 * Shared creators for the values nested in the bundles the other handlers decode; {@code kind}
 * selects the type.
 */
public final class BundleCreators implements z3.Bundleable.Creator {

    public static final BundleCreators LIVE_CONFIGURATION = new BundleCreators(0);
    public static final BundleCreators TRACKS_GROUP = new BundleCreators(1);
    public static final BundleCreators TRACK_OVERRIDE = new BundleCreators(2);
    public final int kind;

    public BundleCreators(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 decodes a live configuration whose absent fields stay unset, kind 1 a track group
     * with its support and selection flags (none when absent), and every other kind a track
     * override. Both track types need their group under "0", decoded through TrackGroup.CREATOR.
     */
    @Override
    public final z3.Bundleable fromBundle(Bundle bundle) {
        switch (kind) {
            case 0: {
                MediaItem.LiveConfiguration unset = MediaItem.LiveConfiguration.UNSET;
                return new MediaItem.LiveConfiguration(
                        bundle.getLong("0", unset.targetOffsetMs),
                        bundle.getLong("1", unset.minOffsetMs),
                        bundle.getLong("2", unset.maxOffsetMs),
                        bundle.getFloat("3", unset.minPlaybackSpeed),
                        bundle.getFloat("4", unset.maxPlaybackSpeed));
            }
            case 1: {
                y4.TrackGroup group = (y4.TrackGroup) y4.TrackGroup.CREATOR.fromBundle(bundle.getBundle("0"));
                int[] support = bundle.getIntArray("1");
                boolean[] selected = bundle.getBooleanArray("2");
                return new z3.Tracks.Group(group,
                        support == null ? new int[group.formats.length] : support,
                        selected == null ? new boolean[group.formats.length] : selected);
            }
            default: {
                y4.TrackGroup group = (y4.TrackGroup) y4.TrackGroup.CREATOR.fromBundle(bundle.getBundle("0"));
                ArrayList<Integer> indices = bundle.getIntegerArrayList("1");
                return new m5.TrackSelectionOverrides.TrackOverride(group,
                        indices == null ? new ArrayList<>() : indices);
            }
        }
    }
}
