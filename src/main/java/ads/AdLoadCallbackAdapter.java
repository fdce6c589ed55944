package ads;

public final class AdLoadCallbackAdapter extends AdLoadCallback {
    public final adsdk.AdEventListener callback;

    public AdLoadCallbackAdapter(adsdk.AdEventListener callback) {
        this.callback = callback;
    }

    /**
     * The code-only failure is ignored; failures reach the callback through onAdFailedToLoad.
     */
    @Override
    public final void onLoadFailed() {
    }

    @Override
    public final void onAdFailedToLoad(AdErrorParcel error) {
        callback.onAdFailedToLoad(error.toLoadAdError());
    }

    @Override
    public final void onAdLoaded() {
        callback.onAdLoaded();
    }

    @Override
    public final void onAdClicked() {
        callback.onAdClicked();
    }

    @Override
    public final void onAdClosed() {
        callback.onAdClosed();
    }

    @Override
    public final void onAdOpened() {
        callback.onAdOpened();
    }

    @Override
    public final void onAdImpression() {
        callback.onAdImpression();
    }
}
