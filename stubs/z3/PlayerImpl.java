// Stand-in for the media player library's player implementation: only its flag is read.
package z3;

public final class PlayerImpl {
    public static int initFlag;
}
