// Stand-in for the media player library's codec description.
package p4;

public final class CodecInfo {
    public final String name;

    public CodecInfo(String name) {
        this.name = name;
    }
}
