/* Stand-in for Google's datatransport SynchronizationException: the event store could not be reached. */
package com.google.android.datatransport.runtime.synchronization;

public class SynchronizationException extends RuntimeException {
    public SynchronizationException(String message, Throwable cause) {
        super(message, cause);
    }
}
