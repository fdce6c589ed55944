/*
 * Stand-in for Firebase Remote Config: nothing is fetched; values come only from the defaults and
 * the activated values that a caller sets.
 */
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.util.Map;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    public final ConfigGetParameterHandler getHandler = new ConfigGetParameterHandler();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * The defaults are applied at once and nothing is returned, unlike Firebase, whose
     * setDefaultsAsync returns a Task that completes later.
     */
    public void setDefaultsAsync(Map<String, Object> defaults) {
        getHandler.defaultConfigsCache.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            getHandler.defaultConfigsCache.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    /** Makes the given values the activated ones, as a fetch and activate would. */
    public void activate(Map<String, String> values) {
        getHandler.activatedConfigsCache.clear();
        getHandler.activatedConfigsCache.putAll(values);
    }
}
