/*
 * Immutable holder tying a loaded event to its row id in the events table and to its
 * TransportContext; all three are fixed at construction.
 */
package app.database;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

/** An event read back from the store, with its row id and the transport it goes to. */
public final class PersistedEvent {
    public final long id;
    public final TransportContext transportContext;
    public final EventInternal event;

    public PersistedEvent(long id, TransportContext transportContext, EventInternal event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }
}
