/*
 * getInstance builds a new manager over the application context on each call. enableFlag sets a
 * key to true, and isFlagEnabled reads it, giving false when the key is absent. No method here
 * sets a flag back to false.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Boolean flags kept in the app's default preferences file (package name + "_preferences"), the
 * file AdPreferences writes too. Android keeps one SharedPreferences per file, so every instance
 * reads and writes the same flags.
 */
public final class PrefsManager {
    private final SharedPreferences prefs;

    private PrefsManager(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static PrefsManager getInstance(Context context) {
        // Using the application context keeps the manager from holding on to an activity.
        return new PrefsManager(context.getApplicationContext());
    }

    public void enableFlag(String key) {
        // apply updates memory at once and writes to disk in the background, so an isFlagEnabled
        // call right after it already sees true.
        prefs.edit().putBoolean(key, true).apply();
    }

    public boolean isFlagEnabled(String key) {
        return prefs.getBoolean(key, false);
    }
}
