/*
 * Logs the lifecycle events of an ad loader. When a load fails, it runs an optional failure
 * callback and hides and empties an optional container layout. That cleanup is skipped for units
 * whose priority is ADMOB_FACEBOOK. NativeAdHelper builds it with no callback and no layout, so
 * there a failure is only logged.
 */
package ads2;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.dev.bytes.adsmanager.ADUnitType;
import com.dev.bytes.adsmanager.AdsPriority;

import kotlin.Unit;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import ads.AppUtils;

import kotlin.jvm.functions.Function0;

public final class InterstitialAdListener extends AdListener {
    public final ADUnitType unitType;
    /**
     * onFailed and layout may each be null; each is checked before use.
     */
    public final Function0<Unit> onFailed;
    public final FrameLayout layout;


    public InterstitialAdListener(ADUnitType unitType,
                                  Function0<Unit> onFailed,
                                  FrameLayout layout) {
        this.unitType = unitType;
        this.onFailed = onFailed;
        this.layout = layout;
    }

    /**
     * Clicks, closes and successful loads are only logged under the "interAd" tag.
     */
    @Override
    public final void onAdClicked() {
        Log.d("interAd", "onAdClicked: ");
    }

    @Override
    public final void onAdClosed() {
        Log.d("interAd", "onAdClosed: ");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.d("interAd", AppUtils.concatToString("onAdFailedToLoad: ", error));
        if (unitType.getPriority() != AdsPriority.ADMOB_FACEBOOK) {
            Function0<Unit> callbackA2 = onFailed;
            if (callbackA2 != null) {
                callbackA2.invoke();
            }

            FrameLayout framelayout = layout;
            if (framelayout != null) {
                // GONE collapses the container so it takes no space, and removing its children
                // drops any ad view shown in it before.
                framelayout.setVisibility(View.GONE);
            }
            FrameLayout inflatelayout = layout;
            if (inflatelayout != null) {
                inflatelayout.removeAllViews();
            }
        }
    }

    @Override
    public final void onAdLoaded() {
        Log.d("interAd", "onAdLoaded: ");
    }
}
