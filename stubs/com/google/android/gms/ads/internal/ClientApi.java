/*
 * Stand-in for the ad service's in-process client API (the MobileAdsCreator that CreatorTask
 * loads by this class name): it serves ad sessions for full-screen ads; the other creators it is
 * asked for are not served (null).
 */
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.os.IBinder;

import ads.AdLoader;
import ads.AdOverlay;
import ads.AdRequestParcel;
import ads.AdService;
import ads.AdSession;
import ads.AdSizeParcel;
import ads.MobileAdsCreator;
import ads.NativeAdViewDelegate;
import dynamic.ObjectHolder;
import dynamic.ObjectWrapper;

public final class ClientApi implements MobileAdsCreator {

    private static AdSession session(ObjectWrapper context, String adUnitId) {
        return new StandInAdManager((Context) ObjectHolder.unwrap(context), adUnitId);
    }

    @Override
    public AdSession createBannerAdManager(ObjectWrapper context, AdSizeParcel adSize, String adUnitId, AdRequestParcel request) {
        return session(context, adUnitId);
    }

    @Override
    public AdSession createAdSessionWithoutRequest(ObjectWrapper context, AdSizeParcel adSize, String adUnitId) {
        return session(context, adUnitId);
    }

    @Override
    public AdSession createInterstitialAdManager(ObjectWrapper context, AdSizeParcel adSize, String adUnitId, AdRequestParcel request) {
        return session(context, adUnitId);
    }

    @Override
    public AdSession newAdSession(ObjectWrapper context, AdSizeParcel adSize, String adUnitId, AdRequestParcel request) {
        return session(context, adUnitId);
    }

    @Override
    public AdLoader createAdLoaderBuilder(ObjectWrapper context, String adUnitId, AdRequestParcel request) {
        return null;
    }

    @Override
    public NativeAdViewDelegate createNativeAdViewDelegate(ObjectWrapper view, ObjectWrapper context) {
        return null;
    }

    @Override
    public AdService createAdService(ObjectWrapper context, AdRequestParcel request) {
        return null;
    }

    @Override
    public AdOverlay createAdOverlay(ObjectWrapper activity) {
        return null;
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
