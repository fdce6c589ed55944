/*
 * Groups two member-less marker interfaces; the private constructor keeps the holder from being
 * instantiated.
 */
package callbacks;

/**
 * The two listeners of a custom-format ad load (ads.ListenerHolder): the loaded-ad listener and
 * the click listener.
 */
public final class AdCallbacks {
    private AdCallbacks() {
    }

    public interface Primary {
    }

    public interface Secondary {
    }
}
