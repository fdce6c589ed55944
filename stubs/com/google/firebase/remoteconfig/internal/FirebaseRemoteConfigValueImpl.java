/* Stand-in for Remote Config's value: a string and its source (0 static, 1 default, 2 remote); this project reads neither. */
package com.google.firebase.remoteconfig.internal;

public final class FirebaseRemoteConfigValueImpl {
    /**
     * Both arguments are dropped, while Firebase's value keeps them.
     */
    public FirebaseRemoteConfigValueImpl(String value, int source) {
    }
}
