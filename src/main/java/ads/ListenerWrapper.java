/*
 * Wraps one ListenerHolder as a ListenerBase, keeping that reference fixed for its lifetime.
 */
package ads;

public final class ListenerWrapper extends ListenerBase {

    public final ListenerHolder wrappedListener;

    public ListenerWrapper(ListenerHolder listenerHolder) {
        this.wrappedListener = listenerHolder;
    }
}
