/*
 * Receives the result of an interstitial load. On failure it runs the optional onFailed callback
 * and logs the error. On success it first attaches an InterstitialShowCallback built from the same
 * dismissal, reload, context, unit and finish arguments. It then hands the ad, wrapped in an
 * InterAdPair, to onLoaded. Because of this order, the ad already reports impression, dismissal
 * and failure to show by the time the caller receives it.
 */
package ads2;

import android.content.Context;
import android.util.Log;

import com.dev.bytes.adsmanager.ADUnitType;
import com.dev.bytes.adsmanager.InterAdPair;

import kotlin.Unit;

import com.google.android.gms.ads.LoadAdError;

import ads.AppUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Function0<Unit> onFailed;
    public final Function1<InterAdPair, Unit> onLoaded;
    public final Function0<Unit> onDismiss;
    public final boolean showOnLoad;
    public final Context context;
    public final ADUnitType unitType;
    public final Function0<Unit> onFinished;

    public InterstitialLoadCallback(Function0<Unit> onFailed,
                        Function1<? super InterAdPair, Unit> onLoaded,
                        Function0<Unit> onDismiss,
                        boolean showOnLoad,
                        Context context,
                        ADUnitType unitType,
                        Function0<Unit> onFinished) {
        this.onFailed = onFailed;
        // The unchecked cast only narrows the generic type; at run time it is the same function
        // object.
        this.onLoaded = (Function1<InterAdPair, Unit>) onLoaded;
        this.onDismiss = onDismiss;
        this.showOnLoad = showOnLoad;
        this.context = context;
        this.unitType = unitType;
        this.onFinished = onFinished;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Function0<Unit> callbackA2 = onFailed;
        if (callbackA2 != null) {
            callbackA2.invoke();
        }
        Log.d("inter_Ad", AppUtils.concatToString("onAdFailedToLoad: ", error));
    }

    @Override
    public final void onAdLoaded(Object ad) {
        // The load callback receives the ad as Object here, so it is cast back to InterstitialAd
        // before the show callback is attached.
        InterstitialAd interstitialAd = (InterstitialAd) ad;
        interstitialAd.setFullScreenContentCallback(
                new InterstitialShowCallback
                        (onDismiss, showOnLoad, context, unitType, onLoaded, onFinished)
        );
        // onLoaded may be null; the ad is then configured but handed to no one.
        Function1<InterAdPair, Unit> callbackB2 = onLoaded;
        if (callbackB2 != null) {
            callbackB2.invoke(new InterAdPair(interstitialAd));
        }
    }
}
