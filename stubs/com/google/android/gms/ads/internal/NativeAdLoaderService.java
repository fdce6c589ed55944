/*
 * Stand-in for the ad service's native ad loader: each loadAd answers, on the main thread, with
 * one native ad made from the request for every loaded-ad listener.
 */
package com.google.android.gms.ads.internal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import ads.NativeAdLoadedListenerAdapter;

public final class NativeAdLoaderService {
    private final NativeAdLoaderBuilder builder;

    NativeAdLoaderService(NativeAdLoaderBuilder builder) {
        this.builder = builder;
    }

    public void loadAd(Bundle request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            Bundle assets = StandInAdService.nativeAssets(builder.context, builder.adUnitId, builder.options, request);
            for (NativeAdLoadedListenerAdapter listener : builder.listeners) {
                listener.onNativeAdLoaded(assets);
            }
        });
    }
}
