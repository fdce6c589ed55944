/* Stand-in for the ads SDK's AdListener: the events of one ad; each does nothing unless overridden. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    /**
     * The real AdListener has neither onAdDismissed nor onLoadSuccess.
     */
    public void onAdDismissed() {
    }

    public void onLoadSuccess(ResponseInfo responseInfo) {
    }
}
