package com.dev.bytes.adsmanager;

import android.content.Context;

import androidx.annotation.Keep;

import b9.c0_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import l8.Unit;

import n7.e_2;

import q.d;

import t8.Function0;
import t8.Function1;

import ads2.InterstitialLoadCallback;

public final class InterAdsManagerKt {

    public static void loadInterstitialAd$default(
            Context context,
            ADUnitType adUnit,
            boolean preCache,
            Function1<? super InterAdPair, Unit>  onAdLoaded,
            Function0<Unit>  onAdFailedToLoad,
            Function0<Unit>  autoAdLoadCall,
            int i) {
        boolean preCache2 = preCache;
        Function1<? super InterAdPair, Unit> onLoaded = onAdLoaded;
        Function0<Unit> onFailed = onAdFailedToLoad;
        Function0<Unit> autoLoad = autoAdLoadCall;

        // Each set bit in i replaces one argument with its default: 2 preCache, 4 onAdLoaded, 8
        // onAdFailedToLoad, 16 autoAdLoadCall.
        if ((i & 2) != 0) {
            preCache2 = false;
        }
        if ((i & 4) != 0) {
            onLoaded = null;
        }
        if ((i & 8) != 0) {
            onFailed = null;
        }
        if ((i & 16) != 0) {
            autoLoad = null;
        }
        // onAdShowed, onAdDismiss and adFlag are always null here, so the remote config check is
        // skipped.
        loadInterstitialAd(context, adUnit, preCache2, onLoaded, onFailed, autoLoad, null, null, null);
    }

    @Keep
    public static final void loadInterstitialAd(
            final Context $this$loadInterstitialAd,
            final ADUnitType adUnit,
            final boolean preCache,
            final Function1<? super InterAdPair, Unit> onAdLoaded,
            final Function0<Unit> onAdFailedToLoad,
            final Function0<Unit> autoAdLoadCall,
            final Function0<Unit> onAdShowed,
            final Function0<Unit>  onAdDismiss,
            final String adFlag) {
        // When c0_2.k is true nothing loads and no callback runs.
        if (c0_2.k($this$loadInterstitialAd)){
            return;
        }

        // the ad is only loaded when the remote config flag is true
        if (adFlag != null) {
            // reads every remote config value, notifying listeners for the activated ones
            e_2 handler = m7.a_2.a().a;
            Set<String> keys = new HashSet<>();
            keys.addAll(e_2.c(handler.c));
            keys.addAll(e_2.c(handler.d));
            Map<String, d> values = new HashMap<>();
            for (String key : keys) {
                String activatedValue = e_2.d(handler.c, key);
                d value;
                if (activatedValue != null) {
                    handler.a(key, e_2.b(handler.c));
                    // The second argument records the source: 2 activated, 1 default, 0 in
                    // neither.
                    value = new d(activatedValue, 2);
                } else {
                    String defaultValue = e_2.d(handler.d, key);
                    if (defaultValue != null) {
                        value = new d(defaultValue, 1);
                    } else {
                        e_2.e(key, "FirebaseRemoteConfigValue");
                        value = new d("", 0);
                    }
                }
                values.put(key, value);
            }
            for (Map.Entry<String, d> entry : values.entrySet()) {}

            e_2 configHandler = m7.a_2.a().a;
            boolean interEqualTrue;
            String activatedValue = e_2.d(configHandler.c, adFlag);
            // An activated value decides only if it matches pattern e (true) or f (false);
            // otherwise the default is tried. Only an activated match notifies listeners.
            if (activatedValue != null && e_2.e.matcher(activatedValue).matches()) {
                configHandler.a(adFlag, e_2.b(configHandler.c));
                interEqualTrue = true;
            } else if (activatedValue != null && e_2.f.matcher(activatedValue).matches()) {
                configHandler.a(adFlag, e_2.b(configHandler.c));
                interEqualTrue = false;
            } else {
                String defaultValue = e_2.d(configHandler.d, adFlag);
                if (defaultValue != null && e_2.e.matcher(defaultValue).matches()) {
                    interEqualTrue = true;
                } else {
                    // A missing or unparsable default is reported through e_2.e and counts as
                    // false, so the ad is skipped.
                    if (defaultValue == null || !e_2.f.matcher(defaultValue).matches()) {
                        e_2.e(adFlag, "Boolean");
                    }
                    interEqualTrue = false;
                }
            }
            v9.a_2.a("key:" + adFlag + " value " + interEqualTrue);
            if (!interEqualTrue) {
                return;
            }
        }

        // getAdUnitIDAM supplies a string resource id; Context.getString throws
        // Resources.NotFoundException if it does not exist.
        String adId = $this$loadInterstitialAd.getString(adUnit.getAdUnitIDAM());

        s3.e_2.a_2 builder = new s3.e_2.a_2();

        x3.a_2.a($this$loadInterstitialAd, adId, new s3.e_2(builder),
                new InterstitialLoadCallback(
                onAdFailedToLoad,
                onAdLoaded,
                autoAdLoadCall,
                preCache,
                $this$loadInterstitialAd,
                adUnit,
                onAdDismiss)
        );
    }
}
