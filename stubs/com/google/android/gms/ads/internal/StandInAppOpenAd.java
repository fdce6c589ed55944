/*
 * Stand-in for the ad service's side of one app-open ad: the ad is its ad unit id; it is handed to
 * the client's load callback binder (code 1 carries the ad's binder), shown in the AdActivity,
 * and reports its events to the full-screen callback binder the client set.
 */
package com.google.android.gms.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import ads.FullScreenCallback;
import ads.IAppOpenAd;

public final class StandInAppOpenAd extends Binder implements IAppOpenAd, StandInAdService.FullScreenAd {
    private static final String DESCRIPTOR = "com.google.android.gms.ads.internal.appopen.client.IAppOpenAd";
    private static final String LOAD_CALLBACK = "com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback";

    private final Context context;
    private final String adUnitId;
    private IBinder callback;

    private StandInAppOpenAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
        attachInterface(this, DESCRIPTOR);
    }

    /** Fills the request: on the main thread, sends a new ad to the client's load callback. */
    public static void load(Context context, String adUnitId, IBinder loadCallback) {
        StandInAppOpenAd ad = new StandInAppOpenAd(context, adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> StandInAdService.transact(loadCallback, LOAD_CALLBACK, 1, ad));
    }

    public void setFullScreenContentCallback(FullScreenCallback listener) {
        callback = listener == null ? null : listener.asBinder();
    }

    public void show(Activity activity) {
        StandInAdService.show(activity, context, this);
    }

    @Override
    public String getText() {
        return "App open ad " + adUnitId;
    }

    @Override
    public IBinder getCallback() {
        return callback;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
