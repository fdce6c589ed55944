package com.galvalor.digitalcompass.gps.compass360.free.app;

import callbacks.NativeAdCallback;

import android.app.Application;

import nativead.NativeAd;

import com.dev.bytes.adsmanager.ADUnitPlacements;
import com.galvalor.digitalcompass.gps.compass360.free.app.app_openads.AppOpenAdX;

import ads2.NativeAdHelper;

import l8.i_2;

import t8.l_2;

import u8.g_2;

/**
 * Holds one preloaded native ad per screen. Each field stays null until its load callback runs, so
 * code reading these fields must check for null.
 */
public class MyApplication extends Application {
    public NativeAd exitNativeAd;
    public NativeAd homeNativeAd;
    public NativeAd introNativeAd;
    public NativeAd languageNativeAd;
    public NativeAd resultNativeAd;

    /**
     * Starts the intro load with no follow-up callback, so the result is only stored in
     * introNativeAd. The other arguments have no effect.
     */
    public static void preloadIntroNativeAd(MyApplication myApplication, l_2 function1, int i10, Object obj) {
        myApplication.loadIntroNativeAd(null);
    }

    public static void preloadHomeNativeAd(MyApplication myApplication, l_2 function1, int i10, Object obj) {
        myApplication.loadHomeNativeAd(null);
    }

    public static void preloadResultNativeAd(MyApplication myApplication, l_2 function1, int i10, Object obj) {
        myApplication.loadResultNativeAd(null);
    }

    public static void preloadExitNativeAd(MyApplication myApplication, l_2 function1, int i10, Object obj) {
        myApplication.loadExitNativeAd(null);
    }

    /**
     * Uses the same layout and placement as the per-screen loads, but the result goes to
     * NativeAdCallback instead of a field here.
     */
    public static void preloadNativeAd(MyApplication myApplication, l_2 function1, int i10, Object obj) {
        NativeAdHelper.loadNativeAd(myApplication, R.layout.home_native_ad_newlayout, ADUnitPlacements.MM_NATIVE_AD, new NativeAdCallback(myApplication, null));
    }

    /**
     * All four loads share one layout and placement. Only the callback decides which field
     * receives the ad.
     */
    public final void loadIntroNativeAd(l_2<? super NativeAd, i_2> function1) {
        NativeAdHelper.loadNativeAd(this, R.layout.home_native_ad_newlayout, ADUnitPlacements.MM_NATIVE_AD, new IntroAdLoadCallback(function1));
    }

    public final void loadHomeNativeAd(l_2<? super NativeAd, i_2> function1) {
        NativeAdHelper.loadNativeAd(this, R.layout.home_native_ad_newlayout, ADUnitPlacements.MM_NATIVE_AD, new HomeAdLoadCallback(function1));
    }

    public final void loadResultNativeAd(l_2<? super NativeAd, i_2> function1) {
        NativeAdHelper.loadNativeAd(this, R.layout.home_native_ad_newlayout, ADUnitPlacements.MM_NATIVE_AD, new ResultAdLoadCallback(function1));
    }

    public final void loadExitNativeAd(l_2<? super NativeAd, i_2> function1) {
        NativeAdHelper.loadNativeAd(this, R.layout.home_native_ad_newlayout, ADUnitPlacements.MM_NATIVE_AD, new ExitAdLoadCallback(function1));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Five requests start before the app-open ad helper is created, and all of them use the
        // same placement.
        preloadHomeNativeAd(this, null, 1, null);
        preloadNativeAd(this, null, 1, null);
        preloadIntroNativeAd(this, null, 1, null);
        preloadExitNativeAd(this, null, 1, null);
        preloadResultNativeAd(this, null, 1, null);
        new AppOpenAdX(this);
    }

    /**
     * Stores the loaded ad in exitNativeAd, then passes it to the caller's callback. The field is
     * written first, so that callback already sees it set.
     */
    final class ExitAdLoadCallback extends g_2 implements l_2 {
        private final l_2<? super NativeAd, i_2> callback;

        public final Object i(Object obj) {
            NativeAd nativeAd = (NativeAd) obj;
            MyApplication.this.exitNativeAd = nativeAd;
            l_2<? super NativeAd, i_2> function1 = callback;
            // A null callback is allowed here, and the preload paths always pass null.
            if (function1 != null) {
                function1.i(nativeAd);
            }
            return i_2.a;
        }

        public ExitAdLoadCallback(l_2<? super NativeAd, i_2> callback) {
            super(1);
            this.callback = callback;
        }
    }

    /**
     * Same pattern as ExitAdLoadCallback, but writes homeNativeAd.
     */
    public final class HomeAdLoadCallback extends g_2 implements l_2 {
        private final l_2<? super NativeAd, i_2> callback;

        public final Object i(Object obj) {
            NativeAd nativeAd = (NativeAd) obj;
            MyApplication.this.homeNativeAd = nativeAd;
            l_2<? super NativeAd, i_2> function1 = callback;
            if (function1 != null) {
                function1.i(nativeAd);
            }
            return i_2.a;
        }

        public HomeAdLoadCallback(l_2<? super NativeAd, i_2> callback) {
            super(1);
            this.callback = callback;
        }
    }

    /**
     * Same pattern as ExitAdLoadCallback, but writes introNativeAd.
     */
    public class IntroAdLoadCallback extends g_2 implements l_2 {
        private final l_2<? super NativeAd, i_2> callback;

        public final Object i(Object obj) {
            NativeAd nativeAd = (NativeAd) obj;
            MyApplication.this.introNativeAd = nativeAd;
            l_2<? super NativeAd, i_2> function1 = callback;
            if (function1 != null) {
                function1.i(nativeAd);
            }
            return i_2.a;
        }

        public IntroAdLoadCallback(l_2<? super NativeAd, i_2> callback) {
            super(1);
            this.callback = callback;
        }
    }

    /**
     * Same pattern as ExitAdLoadCallback, but writes resultNativeAd.
     */
    final class ResultAdLoadCallback extends g_2 implements l_2 {
        private final l_2<? super NativeAd, i_2> callback;

        public final Object i(Object obj) {
            NativeAd nativeAd = (NativeAd) obj;
            MyApplication.this.resultNativeAd = nativeAd;
            l_2<? super NativeAd, i_2> function1 = callback;
            if (function1 != null) {
                function1.i(nativeAd);
            }
            return i_2.a;
        }

        public ResultAdLoadCallback(l_2<? super NativeAd, i_2> callback) {
            super(1);
            this.callback = callback;
        }
    }
}
