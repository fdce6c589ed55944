package ads;

/**
 * Base of the listeners that wrap a ListenerHolder.
 */
public abstract class ListenerBase {
}
