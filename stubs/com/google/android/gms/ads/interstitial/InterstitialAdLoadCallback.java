/* Stand-in for the ads SDK's InterstitialAdLoadCallback: the result of one interstitial load. */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/**
 * Here onAdLoaded takes Object, where the real callback's takes an InterstitialAd.
 */
public abstract class InterstitialAdLoadCallback {
    /** Receives the loaded InterstitialAd. */
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
