// Stand-in for the media player library's track format; only the id and MIME type are kept.
package z3;

public final class Format implements Bundleable {
    public static final com.facebook.appevents.r_2 CREATOR = com.facebook.appevents.r_2.c;
    public final String id;
    public final String sampleMimeType;

    public Format(String id, String sampleMimeType) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
    }
}
