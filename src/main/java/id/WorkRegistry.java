package id;

/**
 * The module system's work registry; its flags are read when work moves on.
 */
public final class WorkRegistry {
    public static int flags;
}
