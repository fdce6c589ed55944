/* Stand-in for Remote Config's value: a string and its source (0 static, 1 default, 2 remote). */
package com.google.firebase.remoteconfig.internal;

public final class FirebaseRemoteConfigValueImpl {
    private final String value;
    private final int source;

    public FirebaseRemoteConfigValueImpl(String value, int source) {
        this.value = value;
        this.source = source;
    }

    public String asString() {
        return value;
    }

    public int getSource() {
        return source;
    }
}
