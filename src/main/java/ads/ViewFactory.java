package ads;

/**
 * Second of ServiceLocator's shared factories; it keeps no state.
 */
public final class ViewFactory {
}
