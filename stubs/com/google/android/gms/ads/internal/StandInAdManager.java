/*
 * Stand-in for the ad service's side of one full-screen ad session: the ad is its ad unit id;
 * setActivity shows it in the AdActivity, and the events go to the full-screen callback binder
 * the client set. Calls the app never makes do nothing.
 */
package com.google.android.gms.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;

import ads.AdClickListener;
import ads.AdEventListener;
import ads.AdInfo;
import ads.AdLoadCallback;
import ads.AdLoadListener;
import ads.AdRequestParcel;
import ads.AdSession;
import ads.AdSizeParcel;
import ads.AppEventListener;
import ads.AppOpenAdLoadCallback;
import ads.FullScreenCallback;
import ads.FullScreenListener;
import ads.IResponseInfo;
import ads.OnPaidEventListener;
import dynamic.ObjectHolder;
import dynamic.ObjectWrapper;

public final class StandInAdManager implements AdSession, StandInAdService.FullScreenAd {
    private final Context context;
    private final String adUnitId;
    private IBinder callback;
    private AdSizeParcel adSize;

    public StandInAdManager(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public String getText() {
        return "Interstitial ad " + adUnitId;
    }

    @Override
    public IBinder getCallback() {
        return callback;
    }

    @Override
    public void setActivity(ObjectWrapper activity) {
        StandInAdService.show((Activity) ObjectHolder.unwrap(activity), context, this);
    }

    @Override
    public void setIconListener(FullScreenCallback listener) {
        callback = listener == null ? null : listener.asBinder();
    }

    @Override
    public void loadAd(AdRequestParcel request, AdLoadCallback resp) {
    }

    @Override
    public IResponseInfo getResponseInfo() {
        return null;
    }

    @Override
    public void setManualImpressions(boolean z) {
    }

    @Override
    public void setAdListener(AdEventListener listener) {
    }

    @Override
    public void setCallback(AppOpenAdLoadCallback callback) {
    }

    @Override
    public void setPaidEventListener(OnPaidEventListener listener) {
    }

    @Override
    public void setRequestConfiguration(AdLoadListener configuration) {
    }

    @Override
    public void setImmersiveMode(boolean enabled) {
    }

    @Override
    public void setFullScreenListener(FullScreenListener screenListener) {
    }

    @Override
    public void setAppEventListener(AppEventListener listener) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void setVideoListener(AdClickListener videoListener) {
    }

    @Override
    public ObjectWrapper getWrappedAd() {
        return new ObjectHolder<>(this);
    }

    @Override
    public void destroy() {
    }

    @Override
    public String getMediationAdapterClassName() {
        return null;
    }

    @Override
    public AdSizeParcel getAdSize() {
        return adSize;
    }

    @Override
    public void setAdSize(AdSizeParcel adSize) {
        this.adSize = adSize;
    }

    @Override
    public boolean isLoading(AdRequestParcel request) {
        return false;
    }

    @Override
    public AdInfo getAdInfo() {
        return null;
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
