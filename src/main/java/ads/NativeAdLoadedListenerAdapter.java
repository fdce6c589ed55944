/*
 * Takes the asset bundle, builds one NativeAd from it, and passes that ad synchronously to the
 * listener it was constructed with.
 */
package ads;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Client end of a native load: turns the assets that the ad service returns into a NativeAd and
 * hands it to the app's listener.
 */
public final class NativeAdLoadedListenerAdapter {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public NativeAdLoadedListenerAdapter(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    /** Asset keys: headline, body, call_to_action, advertiser, and icon_color for the icon. */
    public final void onNativeAdLoaded(Bundle assets) {
        // An icon exists only when icon_color is present. For example, a bundle holding only
        // headline gives a null icon, and the three missing text fields read as null.
        NativeAdImage icon = assets.containsKey("icon_color")
                ? new NativeAdImage(new ColorDrawable(assets.getInt("icon_color")))
                : null;
        NativeAd ad = new NativeAd(assets.getString("headline"), assets.getString("body"),
                assets.getString("call_to_action"), assets.getString("advertiser"), icon);
        listener.onNativeAdLoaded(ad);
    }
}
