/* Stand-in for the ads SDK's AdListener: the events of one ad; each does nothing unless overridden. */
package adsdk;

public abstract class AdListener implements AdEventListener {
    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }

    public void onAdDismissed() {
    }

    public void onLoadSuccess(ResponseInfo responseInfo) {
    }
}
