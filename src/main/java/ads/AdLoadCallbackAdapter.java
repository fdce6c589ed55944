package ads;

import com.google.android.gms.ads.AdListener;

public final class AdLoadCallbackAdapter extends AdLoadCallback {
    public final AdListener callback;

    public AdLoadCallbackAdapter(AdListener callback) {
        this.callback = callback;
    }

    /**
     * Load failures are ignored, and the stored callback is not invoked here.
     */
    @Override
    public final void onLoadFailed() {
    }
}
