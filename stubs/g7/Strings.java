// Stand-in for the Kotlin runtime's string concatenation.
package g7;

public final class Strings {

    public static String concat(String first, String second) {
        return first + second;
    }
}
