// Stand-in for the media player library's track format; only the id and MIME type are kept.
package z3;

public final class Format implements Bundleable {
    public static final com.facebook.appevents.CrashReportCallback CREATOR = com.facebook.appevents.CrashReportCallback.INSTANCE;
    public final String id;
    public final String sampleMimeType;

    public Format(String id, String sampleMimeType) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
    }
}
