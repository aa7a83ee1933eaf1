// Stand-in for the media player library's timeout exception.
package gl;

public final class TimeoutError extends RuntimeException {
    public final int operation;

    public TimeoutError(int operation) {
        super("Player operation timed out: " + operation);
        this.operation = operation;
    }
}
