// Stand-in for the media player library's group of tracks.
package y4;

import app.dispatch.TypedDispatcher;
import z3.Format;

public final class TrackGroup implements z3.Bundleable {
    public static final TypedDispatcher CREATOR = TypedDispatcher.KIND_5;
    public final String id;
    public final Format[] formats;

    public TrackGroup(String id, Format[] formats) {
        this.id = id;
        this.formats = formats;
    }
}
