/*
 * Loads an interstitial ad for an ad unit unless the user is ad-free or a named remote config flag
 * disables it. The $default variant fills omitted arguments from a bit mask and forwards with the
 * show, dismiss and flag arguments set to null, so that path never consults remote config. When a
 * flag is given, every remote config key is first read, which notifies listeners for keys with an
 * activated value, and then the flag itself is parsed as a boolean. If loading goes ahead, the
 * unit's ID resource is resolved and passed with a new request to InterstitialAd.load, whose
 * result reaches an InterstitialLoadCallback.
 */
package com.dev.bytes.adsmanager;

import android.content.Context;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.FirebaseRemoteConfigValueImpl;

import ads.AdRequestParams;
import ads.AdRequestBuilder;

import ads2.InterstitialLoadCallback;

import billing.BillingKt;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import logging.Logger;

public final class InterAdsManagerKt {

    /**
     * Bits of i mark arguments the caller left out: 2 sets preCache to false, while 4, 8 and 16
     * null onAdLoaded, onAdFailedToLoad and autoAdLoadCall. For example, i = 12 drops both load
     * callbacks but keeps preCache and autoAdLoadCall as passed.
     */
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
        // Passing a null adFlag means the remote config check is skipped and the ad loads unless
        // the user is ad-free.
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
        // When isAdFree is true nothing loads and no callback runs.
        if (BillingKt.isAdFree($this$loadInterstitialAd)){
            return;
        }

        // the ad is only loaded when the remote config flag is true
        if (adFlag != null) {
            // reads every remote config value, notifying listeners for the activated ones
            ConfigGetParameterHandler handler = FirebaseRemoteConfig.getInstance().getHandler;
            // A set merges the keys of both caches, so a key present in both is read only once.
            Set<String> keys = new HashSet<>();
            keys.addAll(ConfigGetParameterHandler.getKeysFromCache(handler.activatedConfigsCache));
            keys.addAll(ConfigGetParameterHandler.getKeysFromCache(handler.defaultConfigsCache));
            Map<String, FirebaseRemoteConfigValueImpl> values = new HashMap<>();
            for (String key : keys) {
                String activatedValue = ConfigGetParameterHandler.getStringFromCache(handler.activatedConfigsCache, key);
                FirebaseRemoteConfigValueImpl value;
                // An activated value wins over a default and is tagged 2. A default is tagged 1. A
                // key in neither cache is logged and gets an empty string tagged 0.
                if (activatedValue != null) {
                    handler.callListeners(key, ConfigGetParameterHandler.getConfigsFromCache(handler.activatedConfigsCache));
                    value = new FirebaseRemoteConfigValueImpl(activatedValue, 2);
                } else {
                    String defaultValue = ConfigGetParameterHandler.getStringFromCache(handler.defaultConfigsCache, key);
                    if (defaultValue != null) {
                        value = new FirebaseRemoteConfigValueImpl(defaultValue, 1);
                    } else {
                        ConfigGetParameterHandler.logParameterValueDoesNotExist(key, "FirebaseRemoteConfigValue");
                        value = new FirebaseRemoteConfigValueImpl("", 0);
                    }
                }
                values.put(key, value);
            }

            boolean interEqualTrue;
            // The flag is resolved separately from the loop and reads the caches directly, not the
            // map built above.
            String activatedValue = ConfigGetParameterHandler.getStringFromCache(handler.activatedConfigsCache, adFlag);
            // An activated value decides only if it matches TRUE_REGEX or FALSE_REGEX;
            // otherwise the default is tried. Only an activated match notifies listeners.
            if (activatedValue != null && ConfigGetParameterHandler.TRUE_REGEX.matcher(activatedValue).matches()) {
                handler.callListeners(adFlag, ConfigGetParameterHandler.getConfigsFromCache(handler.activatedConfigsCache));
                interEqualTrue = true;
            } else if (activatedValue != null && ConfigGetParameterHandler.FALSE_REGEX.matcher(activatedValue).matches()) {
                handler.callListeners(adFlag, ConfigGetParameterHandler.getConfigsFromCache(handler.activatedConfigsCache));
                interEqualTrue = false;
            } else {
                String defaultValue = ConfigGetParameterHandler.getStringFromCache(handler.defaultConfigsCache, adFlag);
                if (defaultValue != null && ConfigGetParameterHandler.TRUE_REGEX.matcher(defaultValue).matches()) {
                    interEqualTrue = true;
                } else {
                    // A missing or unparsable default is reported through logParameterValueDoesNotExist and counts as
                    // false, so the ad is skipped.
                    if (defaultValue == null || !ConfigGetParameterHandler.FALSE_REGEX.matcher(defaultValue).matches()) {
                        // Only logs. The missing or unparsable value still counts as false below.
                        ConfigGetParameterHandler.logParameterValueDoesNotExist(adFlag, "Boolean");
                    }
                    interEqualTrue = false;
                }
            }
            Logger.log("key:" + adFlag + " value " + interEqualTrue);
            // Returning here means no request is made and none of the callbacks run.
            if (!interEqualTrue) {
                return;
            }
        }

        // Context.getString takes a string resource ID, so getAdUnitIDAM must name an existing
        // string resource. Otherwise the lookup throws before any load starts.
        String adId = $this$loadInterstitialAd.getString(adUnit.getAdUnitIDAM());

        // A new builder is made on every call, so no request settings carry over between loads.
        AdRequestBuilder builder = new AdRequestBuilder();

        // Loading is asynchronous and this method returns at once. Success or failure is reported
        // only through the callback, which also receives preCache, the context and the ad unit.
        InterstitialAd.load($this$loadInterstitialAd, adId, new AdRequestParams(builder),
                new InterstitialLoadCallback(
                onAdFailedToLoad,
                onAdLoaded,
                autoAdLoadCall,
                preCache,
                $this$loadInterstitialAd,
                adUnit,
                onAdShowed)
        );
    }
}
