// Stand-in for the media player library's playback exception.
package z3;

public final class PlaybackError extends Exception {
    public final int errorCode;

    private PlaybackError(Throwable cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }

    public static PlaybackError createForUnexpected(RuntimeException cause, int errorCode) {
        return new PlaybackError(cause, errorCode);
    }
}
