// Stand-in for the platform's common registrar: only its version-string sanitizer is used.
package com.google.firebase;

public final class FirebaseCommonRegistrar {

    /** Makes the value safe inside a version string: '/' and ' ' become '_'. */
    public static String safeValue(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
