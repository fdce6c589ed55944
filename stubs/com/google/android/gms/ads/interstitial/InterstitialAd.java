/*
 * Stand-in for the ads SDK's InterstitialAd. load builds the client-side ad (ads.InterstitialAdLoader,
 * whose session the ad service stand-in serves) for the ad unit and hands it to the callback on
 * the main thread; every request is filled.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdRequestParams;
import ads.InterstitialAdLoader;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Unlike the real InterstitialAd, there is no getResponseInfo, getAdUnitId or
 * setOnPaidEventListener.
 */
public abstract class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequestParams request,
                            InterstitialAdLoadCallback loadCallback) {
        // The request is never read.
        InterstitialAdLoader<InterstitialAd> ad = new InterstitialAdLoader<>(context, adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
    }

    public abstract void show(Activity activity);

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void setImmersiveMode(boolean enabled);
}
