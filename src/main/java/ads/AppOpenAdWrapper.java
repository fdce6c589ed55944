/*
 * An immutable holder that carries the loaded app-open ad interface to the listener.
 */
package ads;

/**
 * A loaded app-open ad as handed to the load listener; the ad may be null.
 */
public final class AppOpenAdWrapper {
    public final IAppOpenAd ad;

    public AppOpenAdWrapper(IAppOpenAd ad) {
        this.ad = ad;
    }
}
