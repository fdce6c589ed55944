/*
 * Listens for a loaded native ad and passes it to the optional callback. When both a container and
 * a layout id are present, it also inflates that layout and posts a NativeAdImpressionLogger to
 * the container to bind, show and log the ad. NativeAdHelper.loadNativeAd passes no container, so
 * on that path only the callback runs.
 */
package ads2;

import android.content.Context;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdArgs implements NativeAd.OnNativeAdLoadedListener {
  public final Integer id;
  public final Function1 callback;
  public final Context context;
  public final FrameLayout container;

  public NativeAdArgs(Integer id,
                      Function1 callback,
                      Context context,
                      FrameLayout container) {
    this.id = id;
    this.callback = callback;
    this.context = context;
    this.container = container;
  }

  /**
   * Hands the loaded ad to the callback; with a container, also places it there (layout id) and
   * logs its impression.
   */
  @Override
  public final void onNativeAdLoaded(NativeAd ad) {
    if (callback != null) {
      callback.invoke(ad);
    }
    if (container != null && id != null) {
      // inflateAdView returns null unless the context is an Activity and id is not -1; nothing is
      // posted then.
      NativeAdView adView = NativeAdHelper.inflateAdView(context, id);
      if (adView != null) {
        // Posting moves binding and adding the view onto the container's message queue instead of
        // doing it inside the load callback.
        container.post(new NativeAdImpressionLogger(container, ad, adView, context));
      }
    }
  }
}
