/*
 * Stand-in for Firebase common's FirebaseCommonRegistrar: only safeValue, which makes a value fit
 * for the library-version (user-agent) string.
 */
package com.google.firebase;

public class FirebaseCommonRegistrar {
    /** Spaces and slashes separate entries of that string, so they become underscores. */
    public static String safeValue(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
