package ads;

/**
 * Load and lifecycle events of an ad, as the ad service reports them.
 */
public interface AdLoadListener {
    /** The code-only failure form. */
    void onLoadFailed();
}
