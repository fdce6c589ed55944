/*
 * Stand-in for the ads SDK's AppOpenAd: load asks the ad service stand-in for an app-open ad,
 * which answers through the client's load callback (ads.AppOpenAdLoadCallbackImpl); the loaded
 * ad shows in the AdActivity and reports through ads.FullScreenContentCallbackWrapper.
 */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.internal.StandInAppOpenAd;

import ads.AdRequestParams;
import ads.AppOpenAdLoadCallbackImpl;
import ads.AppOpenAdWrapper;
import ads.FullScreenContentCallbackWrapper;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class AppOpenAd {

    /**
     * The request is never read, so every load for an ad unit is answered the same way.
     */
    public static void load(Context context, String adUnitId, AdRequestParams request,
                            AppOpenAdLoadCallback loadCallback) {
        AppOpenAdLoadCallbackImpl clientCallback = new AppOpenAdLoadCallbackImpl(new AppOpenAdLoadCallbackImpl.Listener() {
            @Override
            public void onAppOpenAdLoaded(AppOpenAdWrapper ad) {
                if (ad.ad instanceof StandInAppOpenAd) {
                    loadCallback.onAdLoaded(new Loaded((StandInAppOpenAd) ad.ad));
                } else {
                    loadCallback.onAdFailedToLoad(new LoadAdError(3, "com.google.android.gms.ads", "No fill.", null, null));
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                loadCallback.onAdFailedToLoad(error);
            }
        });
        StandInAppOpenAd.load(context, adUnitId, clientCallback.asBinder());
    }

    /**
     * Unlike the real AppOpenAd, there is no getResponseInfo, getAdUnitId or
     * setOnPaidEventListener.
     */
    public abstract void show(Activity activity);

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }

    private static final class Loaded extends AppOpenAd {
        private final StandInAppOpenAd ad;

        Loaded(StandInAppOpenAd ad) {
            this.ad = ad;
        }

        @Override
        public void show(Activity activity) {
            ad.show(activity);
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            ad.setFullScreenContentCallback(new FullScreenContentCallbackWrapper(callback));
        }
    }
}
