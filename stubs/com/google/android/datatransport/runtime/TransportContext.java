/* Stand-in for Google's datatransport TransportContext: the back end an event is sent to; this project only passes it on. */
package com.google.android.datatransport.runtime;

public final class TransportContext {
    /**
     * The backend name is dropped here, unlike the real TransportContext, which keeps it for
     * getBackendName.
     */
    public TransportContext(String backendName) {
    }
}
