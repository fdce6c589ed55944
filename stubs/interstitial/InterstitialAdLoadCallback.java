/* Stand-in for the ads SDK's InterstitialAdLoadCallback: the result of one interstitial load. */
package interstitial;

import adsdk.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    /** Receives the loaded InterstitialAd. */
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
