/*
 * Stand-in for the ad service's native ad loader builder (the remote side of AdLoader.Builder):
 * keeps the options and loaded-ad listeners the client registers and builds a loader for them;
 * the client's ad listener hears nothing from it.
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
    }

    public NativeAdLoaderService build() {
        return new NativeAdLoaderService(this);
    }
}
