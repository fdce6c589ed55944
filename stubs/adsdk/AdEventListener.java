/* Stand-in for the ads SDK's ad listener contract: the events of one ad that an app listener receives. */
package adsdk;

public interface AdEventListener {
    void onAdClicked();

    void onAdClosed();

    void onAdFailedToLoad(LoadAdError error);

    void onAdImpression();

    void onAdLoaded();

    void onAdOpened();
}
