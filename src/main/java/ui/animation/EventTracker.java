/*
 * getInstance wraps FirebaseAnalytics.getInstance, which returns one shared instance, so separate
 * trackers log to the same analytics. logEvent passes an empty Bundle, so events carry only their
 * name.
 */
package ui.animation;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs the app's named events to Firebase Analytics, with no parameters.
 */
public final class EventTracker {
    private final FirebaseAnalytics analytics;

    private EventTracker(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
    }

    public static EventTracker getInstance(Context context) {
        return new EventTracker(context);
    }

    public void logEvent(String name) {
        analytics.logEvent(name, new Bundle());
    }
}
