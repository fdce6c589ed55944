package ads;

/**
 * The ad that a ListenerHolder last received.
 */
public final class AdState {
}
