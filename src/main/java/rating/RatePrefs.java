/*
 * A read-only view of one PrefsManager key. Each getInstance call makes a new wrapper, but the
 * flag lives in preferences, so every wrapper reports the same state.
 */
package rating;

import android.content.Context;

import prefs.PrefsManager;

/**
 * Whether the user has rated the app: the "exit_rating_done" flag that the exit dialog's rating
 * listeners enable through PrefsManager.
 */
public final class RatePrefs {
    private final PrefsManager prefs;

    private RatePrefs(Context context) {
        prefs = PrefsManager.getInstance(context);
    }

    public static RatePrefs getInstance(Context context) {
        return new RatePrefs(context);
    }

    public boolean isRated() {
        // Stays false until some code enables exactly this key.
        return prefs.isFlagEnabled("exit_rating_done");
    }
}
