/*
 * Stand-in for the ad service's native ad loader builder (the remote side of AdLoader.Builder):
 * keeps the options and listeners the client registers and builds a loader for them.
 */
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import ads.AdLoadCallbackAdapter;
import ads.InterOptions;
import ads.NativeAdLoadedListenerAdapter;

public final class NativeAdLoaderBuilder {
    final Context context;
    final String adUnitId;
    InterOptions options;
    AdLoadCallbackAdapter adListener;
    final List<NativeAdLoadedListenerAdapter> listeners = new ArrayList<>();

    public NativeAdLoaderBuilder(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void setNativeAdOptions(InterOptions options) throws RemoteException {
        this.options = options;
    }

    public void addNativeAdLoadedListener(NativeAdLoadedListenerAdapter listener) throws RemoteException {
        listeners.add(listener);
    }

    public void setAdListener(AdLoadCallbackAdapter listener) throws RemoteException {
        this.adListener = listener;
    }

    public NativeAdLoaderService build() {
        return new NativeAdLoaderService(this);
    }
}
