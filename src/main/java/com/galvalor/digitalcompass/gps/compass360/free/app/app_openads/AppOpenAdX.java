/*
 * Registers itself for activity lifecycle callbacks on construction and loads an ad at once. The
 * startedActivities counter marks when the app enters the foreground, and only that start tries to
 * show an ad. A shown ad is removed from appOpenAd before display. isShowing blocks another show
 * until the ad closes or fails to show, and then the next load starts. So at most one ad is held
 * and one load runs at a time.
 */
package com.galvalor.digitalcompass.gps.compass360.free.app.app_openads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.galvalor.digitalcompass.gps.compass360.free.app.R;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.Splash_Screen;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.AdRequestBuilder;
import ads.AdRequestParams;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import billing.BillingKt;

/**
 * Keeps one app-open ad loaded and shows it when the app comes to the foreground (its first
 * started activity), except over the splash or the ad itself, and never for an ad-free user.
 */
public final class AppOpenAdX implements Application.ActivityLifecycleCallbacks {
    private final Application application;
    private AppOpenAd appOpenAd;
    /**
     * Blocks a second load while one is in flight.
     */
    private boolean isLoading;
    private boolean isShowing;
    /**
     * Counts activities started and not yet stopped; 0 means the app is in the background.
     */
    private int startedActivities;

    public AppOpenAdX(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        loadAd();
    }

    private void loadAd() {
        // The ad-free check runs again on every call, so a later purchase stops further loads.
        if (isLoading || appOpenAd != null || BillingKt.isAdFree(application)) {
            return;
        }
        isLoading = true;
        AppOpenAd.load(application, application.getString(R.string.app_open_ad_id),
                new AdRequestParams(new AdRequestBuilder()), new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        isLoading = false;
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // A failed load is not retried here; the next foreground entry starts
                        // another.
                        isLoading = false;
                    }
                });
    }

    private void showAdIfAvailable(Activity activity) {
        if (isShowing || activity instanceof Splash_Screen || activity instanceof AdActivity
                || BillingKt.isAdFree(activity)) {
            return;
        }
        // With no ad ready, this entry shows nothing and only starts a load.
        if (appOpenAd == null) {
            loadAd();
            return;
        }
        AppOpenAd ad = appOpenAd;
        // Taken out of the field before show, so each ad is shown only once.
        appOpenAd = null;
        isShowing = true;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                isShowing = false;
                // Dismissal and a failure to show both clear isShowing and load the next ad.
                loadAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                isShowing = false;
                loadAd();
            }
        });
        ad.show(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the start that brings the app from the background to the foreground shows the ad.
        if (startedActivities++ == 0) {
            showAdIfAvailable(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // For example: A starts (0 to 1, ad shown), B starts (2), A stops (1), B stops when the
        // app is left (0), and B starts on return (0 to 1, ad again).
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
