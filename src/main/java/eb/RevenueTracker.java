package eb;

/**
 * The app's ad revenue tracker; its state is read when revenue is paid.
 */
public final class RevenueTracker {
    public static int state;
}
