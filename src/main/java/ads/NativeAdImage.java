/*
 * Wraps a Drawable as a NativeAd image. NativeAdLoadedListenerAdapter builds one from the
 * icon_color asset as a solid-color drawable.
 */
package ads;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.nativead.NativeAd;

/** An image asset of a loaded native ad, as the client side builds it. */
public final class NativeAdImage extends NativeAd.Image {
    public final Drawable drawable;

    public NativeAdImage(Drawable drawable) {
        this.drawable = drawable;
    }
}
