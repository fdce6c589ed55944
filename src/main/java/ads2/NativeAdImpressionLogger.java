/*
 * Runs on the UI thread after NativeAdArgs posts it to the container. It replaces whatever the
 * container held with the ad view, binds the ad through NativeAdHelper.bindNativeAd, shows the
 * container, and then sends an "ad_impr_native_AM" event through Firebase Analytics. Any throwable
 * while sending the event is caught and logged instead of propagating.
 */
package ads2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import ads.AppUtils;

import logging.Logger;

import measurement.LogEventTask;
import measurement.MeasurementClient;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdImpressionLogger implements Runnable {
  public final FrameLayout container;
  public final NativeAd ad;
  public final NativeAdView adView;
  public final Context context;

  public NativeAdImpressionLogger(FrameLayout container,
                                  NativeAd ad,
                                  NativeAdView adView,
                                  Context context) {
    this.container = container;
    this.ad = ad;
    this.adView = adView;
    this.context = context;
  }

  @Override
  public final void run() {
    FrameLayout container = this.container;
    NativeAd ad = this.ad;
    NativeAdView adView = this.adView;
    Context context = this.context;

    AppUtils.throwIfNullParameter(adView, "$adLayout");
    AppUtils.throwIfNullParameter(context, "$this_loadNativeAM");
    // Clearing old children first leaves only the newest ad in the container.
    container.removeAllViews();
    AppUtils.requireNonNullNamed(ad, "ad");
    // Binding runs before addView, so the view is attached already filled.
    NativeAdHelper.bindNativeAd(ad, adView);
    container.addView(adView);
    container.setVisibility(View.VISIBLE);

    // A kotlin Result is built by hand: Unit on success, a Failure wrapping the throwable
    // otherwise. The exception is pulled back out below for logging.
    Object result;
    try {
      Logger.log("Send Firebase event called");
      Bundle bundle = new Bundle();
      MeasurementClient client = FirebaseAnalytics.getInstance(context).measurementClient;
      // The bundle is empty, so the event carries only its name.
      client.enqueue(new LogEventTask(client, null, "ad_impr_native_AM", bundle, false));

      result = Unit.INSTANCE;
    } catch (Throwable t) {
      result = ResultKt.createFailure(t);
    }

    Throwable exception = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    if (exception != null) {
      String errorMessage = AppUtils.concatToString("on Event log ", exception);
      Logger.log(errorMessage);
    }
  }
}
