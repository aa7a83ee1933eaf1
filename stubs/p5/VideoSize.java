// Stand-in for the media player library's video size.
package p5;

/**
 * Unlike the library class, this stub has no toBundle or CREATOR.
 */
public final class VideoSize implements z3.Bundleable {
    public final int width;
    public final int height;
    public final int unappliedRotationDegrees;
    public final float pixelWidthHeightRatio;

    public VideoSize(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        this.width = width;
        this.height = height;
        this.unappliedRotationDegrees = unappliedRotationDegrees;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }

    public static String keyForField(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }
}
