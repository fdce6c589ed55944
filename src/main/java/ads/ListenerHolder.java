/*
 * Pairs a primary and a secondary AdCallbacks listener, both fixed at construction, with an
 * adState field that starts null and may be reassigned.
 */
package ads;

import callbacks.AdCallbacks;

public final class ListenerHolder {

    public final AdCallbacks.Primary primaryCallback;
    public final AdCallbacks.Secondary secondaryCallback;

    public AdState adState;

    public ListenerHolder(AdCallbacks.Primary primary, AdCallbacks.Secondary secondary) {
        this.primaryCallback = primary;
        this.secondaryCallback = secondary;
    }
}
