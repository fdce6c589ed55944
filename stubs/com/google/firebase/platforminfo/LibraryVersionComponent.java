/* Stand-in for Firebase common's LibraryVersionComponent: only its VersionExtractor type. */
package com.google.firebase.platforminfo;

public class LibraryVersionComponent {
    /** Reads a version value (for example the installer's name) from a context. */
    public interface VersionExtractor<T> {
        String extract(T context);
    }
}
