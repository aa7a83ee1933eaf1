// Stand-in for the media player library's media metadata; only the title is kept.
package z3;

public final class MediaMetadata implements Bundleable {
    public static final MediaMetadata EMPTY = new MediaMetadata(null);
    public static final Bundleable.Creator CREATOR = bundle -> new MediaMetadata(bundle.getCharSequence("0"));
    public final CharSequence title;

    public MediaMetadata(CharSequence title) {
        this.title = title;
    }
}
