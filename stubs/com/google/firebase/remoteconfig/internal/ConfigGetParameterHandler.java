/*
 * Stand-in for Remote Config's parameter reader: the activated and default values as two maps,
 * the true/false patterns; no listener is registered to be told when an activated value is read.
 */
package com.google.firebase.remoteconfig.internal;

import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public final class ConfigGetParameterHandler {
    public static final Pattern TRUE_REGEX = Pattern.compile("(?i)true|yes|on|1");
    public static final Pattern FALSE_REGEX = Pattern.compile("(?i)false|no|off|0");

    public final Map<String, String> activatedConfigsCache = new HashMap<>();
    public final Map<String, String> defaultConfigsCache = new HashMap<>();

    public static Set<String> getKeysFromCache(Map<String, String> cache) {
        return new HashSet<>(cache.keySet());
    }

    public static String getStringFromCache(Map<String, String> cache, String key) {
        return cache.get(key);
    }

    public static Map<String, String> getConfigsFromCache(Map<String, String> cache) {
        return new HashMap<>(cache);
    }

    public static void logParameterValueDoesNotExist(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }

    public void callListeners(String key, Map<String, String> configs) {
    }
}
