package ads;

/**
 * First of ServiceLocator's shared factories; it keeps no state.
 */
public final class AdapterFactory {
}
