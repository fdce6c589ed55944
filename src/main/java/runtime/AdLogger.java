/*
 * Static wrappers over android.util.Log that fix the tag, so every ads message can be filtered by
 * "Ads". They cover info, warning and error, and the Throwable overloads attach a stack trace.
 */
package runtime;

import android.util.Log;

/**
 * The ads SDK's log: every message goes to the Android log under the tag "Ads".
 */
public final class AdLogger {
    public static final String TAG = "Ads";

    private AdLogger() {
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void logWarning(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void logError(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
