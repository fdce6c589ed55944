/*
 * Opens the app's default-named preferences file, the package name followed by "_preferences", in
 * private mode, and writes boolean flags to it. InterstitialShowCallback sets the "isInterADShow"
 * flag through it.
 */
package ads2;

import android.content.Context;
import android.content.SharedPreferences;

import ads.AppUtils;

public final class AdPreferences {
    public SharedPreferences prefs;

    public AdPreferences(Context appContext) {

        AppUtils.throwIfNullParameter(appContext, "appContext");
        String prefsName = appContext.getPackageName() + "_preferences";
        SharedPreferences preferences = appContext.getSharedPreferences(prefsName, 0);
        AppUtils.requireNonNullNamed(preferences, "getDefaultSharedPreferences(appContext)");
        prefs = preferences;
    }

    public final void saveFlag(String key, boolean flag) {
       SharedPreferences.Editor editor = prefs.edit();
        // apply() updates the in-memory values at once and writes them to disk in the background.
        editor.putBoolean(key, flag).apply();
    }

}
