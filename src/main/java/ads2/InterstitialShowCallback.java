/*
 * Reacts to the full-screen lifecycle of a loaded interstitial. An impression sets the
 * "isInterADShow" preference to true, and dismissal sets it back to false, so the flag is true
 * from impression until dismissal. Dismissal also runs onDismiss. When showOnLoad is set,
 * dismissal and a failure to show both request another interstitial through
 * loadInterstitialAd$default, passing this callback's context, unit and callbacks. onFinished runs
 * when the ad starts showing.
 */
package ads2;

import android.content.Context;
import android.content.SharedPreferences;

import com.dev.bytes.adsmanager.ADUnitType;
import com.dev.bytes.adsmanager.InterAdPair;
import com.dev.bytes.adsmanager.InterAdsManagerKt;

import kotlin.Unit;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.AppUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InterstitialShowCallback extends FullScreenContentCallback {
    public final Function0<Unit> onDismiss;
    public final boolean showOnLoad;
    public final Context context;
    public final ADUnitType unitType;
    public final Function1<InterAdPair, Unit> onLoaded;
    public final Function0<Unit> onFinished;

    public InterstitialShowCallback(Function0<Unit> onDismiss,
                                    boolean showOnLoad,
                                    Context context,
                                    ADUnitType unitType,
                                    Function1<? super InterAdPair, Unit> onLoaded,
                                    Function0<Unit> onFinished) {
        this.onDismiss = onDismiss;
        this.showOnLoad = showOnLoad;
        this.context = context;
        this.unitType = unitType;
        this.onLoaded = (Function1<InterAdPair, Unit>) onLoaded;
        this.onFinished = onFinished;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Function0<Unit> callback = onDismiss;
        if (callback != null) {
            callback.invoke();
        }

        // The reload starts only after onDismiss has run, and it receives the same onDismiss and
        // onLoaded, so the caller's handlers are reused for the next ad.
        boolean loadOnDismiss = showOnLoad;
        if (loadOnDismiss) {
            // 240 marks the trailing arguments as defaulted
            InterAdsManagerKt.loadInterstitialAd$default(
                    context,
                    unitType,
                    loadOnDismiss,
                    onLoaded,
                    callback,
                    null,
                    240
            );
        }

        Context contextIn = context;
        AppUtils.throwIfNullParameter(contextIn, "context");

        // The flag is written directly to the file that AdPreferences opens, the package name plus
        // "_preferences", without going through an AdPreferences instance.
        String prefsName = contextIn.getPackageName() + "_preferences";
        SharedPreferences prefs = contextIn.getSharedPreferences(prefsName, 0);
        AppUtils.requireNonNullNamed(prefs, "getDefaultSharedPreferences(appContext)");
        SharedPreferences.Editor editor = prefs.edit();
        // Resetting to false here pairs with the true written in onAdImpression.
        editor.putBoolean("isInterADShow", false).apply();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        // A failed show neither runs onDismiss nor touches the flag; it only requests a
        // replacement ad when showOnLoad is set.
        boolean loadOnShow = showOnLoad;
        if (loadOnShow) {
            InterAdsManagerKt.loadInterstitialAd$default(
                    context,
                    unitType,
                    loadOnShow,
                    onLoaded,
                    onDismiss,
                    null,
                    240
            );
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Function0<Unit> callback = onFinished;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final void onAdImpression() {
        // A fresh AdPreferences is built for each impression; it opens the same file each time, so
        // no instance needs to be kept.
        AppUtils.throwIfNullParameter(context, "context");
        AdPreferences preferences = new AdPreferences(context);
        preferences.saveFlag("isInterADShow", true);
    }
}
