package ads;

public final class AdLoadCallbackAdapter extends AdLoadCallback {
    public final adsdk.AdEventListener callback;

    public AdLoadCallbackAdapter(adsdk.AdEventListener callback) {
        this.callback = callback;
    }

    /**
     * Load failures are ignored, and the stored callback is not invoked here.
     */
    @Override
    public final void onLoadFailed() {
    }
}
