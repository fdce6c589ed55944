/*
 * Requests native ads as soon as the process starts and keeps loaded ads in public fields for
 * later screens. onCreate fires five requests through NativeAdHelper, all with the same layout and
 * the MM_NATIVE_AD placement, then constructs an AppOpenAdX with the application. Four of the
 * requests go through load methods that wrap an optional caller callback in an inner Lambda class.
 * When invoked with an ad, that class stores it into its own field (home, intro, exit or result)
 * and then forwards it to the caller's callback if there is one. The fifth request uses a
 * NativeAdCallback instead.
 */
package com.galvalor.digitalcompass.gps.compass360.free.app;

import callbacks.NativeAdCallback;

import android.app.Application;

import com.google.android.gms.ads.nativead.NativeAd;

import com.dev.bytes.adsmanager.ADUnitPlacements;
import com.galvalor.digitalcompass.gps.compass360.free.app.app_openads.AppOpenAdX;

import ads2.NativeAdHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public class MyApplication extends Application {
    /**
     * Each slot field is null until its load callback is invoked, and every later invocation for
     * the same slot replaces the stored ad.
     */
    public NativeAd exitNativeAd;
    public NativeAd homeNativeAd;
    public NativeAd introNativeAd;
    public NativeAd languageNativeAd;
    public NativeAd resultNativeAd;

    /**
     * The static preload helpers accept a function, a mask and an object but ignore all three and
     * always load with no caller callback, so the ad only lands in its field.
     */
    public static void preloadIntroNativeAd(MyApplication myApplication, Function1 function1, int mask, Object obj) {
        myApplication.loadIntroNativeAd(null);
    }

    public static void preloadHomeNativeAd(MyApplication myApplication, Function1 function1, int mask, Object obj) {
        myApplication.loadHomeNativeAd(null);
    }

    public static void preloadResultNativeAd(MyApplication myApplication, Function1 function1, int mask, Object obj) {
        myApplication.loadResultNativeAd(null);
    }

    public static void preloadExitNativeAd(MyApplication myApplication, Function1 function1, int mask, Object obj) {
        myApplication.loadExitNativeAd(null);
    }

    public static void preloadNativeAd(MyApplication myApplication, Function1 function1, int mask, Object obj) {
        // Unlike the four slot loaders, this request hands the application and a null to a
        // NativeAdCallback rather than to a slot-specific wrapper.
        NativeAdHelper.loadNativeAd(myApplication, R.layout.home_native_ad_newlayout, ADUnitPlacements.MM_NATIVE_AD, new NativeAdCallback(myApplication, null));
    }

    /**
     * A null function is allowed, and the wrapper then only stores the ad. A non-null function is
     * called after introNativeAd is set, so it can already read that field.
     */
    public final void loadIntroNativeAd(Function1<? super NativeAd, Unit> function1) {
        NativeAdHelper.loadNativeAd(this, R.layout.home_native_ad_newlayout, ADUnitPlacements.MM_NATIVE_AD, new IntroAdLoadCallback(function1));
    }

    public final void loadHomeNativeAd(Function1<? super NativeAd, Unit> function1) {
        NativeAdHelper.loadNativeAd(this, R.layout.home_native_ad_newlayout, ADUnitPlacements.MM_NATIVE_AD, new HomeAdLoadCallback(function1));
    }

    public final void loadResultNativeAd(Function1<? super NativeAd, Unit> function1) {
        NativeAdHelper.loadNativeAd(this, R.layout.home_native_ad_newlayout, ADUnitPlacements.MM_NATIVE_AD, new ResultAdLoadCallback(function1));
    }

    public final void loadExitNativeAd(Function1<? super NativeAd, Unit> function1) {
        NativeAdHelper.loadNativeAd(this, R.layout.home_native_ad_newlayout, ADUnitPlacements.MM_NATIVE_AD, new ExitAdLoadCallback(function1));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Requests start in this order: home, the NativeAdCallback one, intro, exit, result. The
        // mask 1 and the null arguments are ignored by the helpers.
        preloadHomeNativeAd(this, null, 1, null);
        preloadNativeAd(this, null, 1, null);
        preloadIntroNativeAd(this, null, 1, null);
        preloadExitNativeAd(this, null, 1, null);
        preloadResultNativeAd(this, null, 1, null);
        // The AppOpenAdX instance is not kept in any field; only its construction with the
        // application runs here.
        new AppOpenAdX(this);
    }

    /**
     * Arity 1 is passed to Lambda because invoke takes one argument, the loaded ad.
     */
    final class ExitAdLoadCallback extends Lambda implements Function1 {
        private final Function1<? super NativeAd, Unit> callback;

        public final Object invoke(Object obj) {
            // The cast expects a NativeAd; any other object makes invoke throw ClassCastException
            // before the field changes.
            NativeAd nativeAd = (NativeAd) obj;
            MyApplication.this.exitNativeAd = nativeAd;
            Function1<? super NativeAd, Unit> function1 = callback;
            if (function1 != null) {
                function1.invoke(nativeAd);
            }
            return Unit.INSTANCE;
        }

        public ExitAdLoadCallback(Function1<? super NativeAd, Unit> callback) {
            super(1);
            this.callback = callback;
        }
    }

    /**
     * Same store-then-forward steps as ExitAdLoadCallback, writing homeNativeAd.
     */
    public final class HomeAdLoadCallback extends Lambda implements Function1 {
        private final Function1<? super NativeAd, Unit> callback;

        public final Object invoke(Object obj) {
            NativeAd nativeAd = (NativeAd) obj;
            MyApplication.this.homeNativeAd = nativeAd;
            Function1<? super NativeAd, Unit> function1 = callback;
            if (function1 != null) {
                function1.invoke(nativeAd);
            }
            return Unit.INSTANCE;
        }

        public HomeAdLoadCallback(Function1<? super NativeAd, Unit> callback) {
            super(1);
            this.callback = callback;
        }
    }

    /**
     * Same store-then-forward steps as ExitAdLoadCallback, writing introNativeAd.
     */
    public class IntroAdLoadCallback extends Lambda implements Function1 {
        private final Function1<? super NativeAd, Unit> callback;

        public final Object invoke(Object obj) {
            NativeAd nativeAd = (NativeAd) obj;
            MyApplication.this.introNativeAd = nativeAd;
            Function1<? super NativeAd, Unit> function1 = callback;
            if (function1 != null) {
                function1.invoke(nativeAd);
            }
            return Unit.INSTANCE;
        }

        public IntroAdLoadCallback(Function1<? super NativeAd, Unit> callback) {
            super(1);
            this.callback = callback;
        }
    }

    /**
     * Same store-then-forward steps as ExitAdLoadCallback, writing resultNativeAd.
     */
    final class ResultAdLoadCallback extends Lambda implements Function1 {
        private final Function1<? super NativeAd, Unit> callback;

        public final Object invoke(Object obj) {
            NativeAd nativeAd = (NativeAd) obj;
            MyApplication.this.resultNativeAd = nativeAd;
            Function1<? super NativeAd, Unit> function1 = callback;
            if (function1 != null) {
                function1.invoke(nativeAd);
            }
            return Unit.INSTANCE;
        }

        public ResultAdLoadCallback(Function1<? super NativeAd, Unit> callback) {
            super(1);
            this.callback = callback;
        }
    }
}
