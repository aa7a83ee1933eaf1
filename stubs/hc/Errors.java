// Stand-in for the Facebook SDK's error reporter: logs the error.
package hc;

public final class Errors {

    public static void report(Throwable t) {
        android.util.Log.w("Errors", t);
    }
}
