/*
 * Runnable that opens SettingScreen from the MainActivity it holds. An explicit intent names the
 * class, so each run starts a new settings activity.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import com.galvalor.digitalcompass.gps.compass360.free.app.activities.MainActivity;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.SettingScreen;

import ads.AppUtils;

public final class OpenSettingsRunnable implements Runnable
{
    public final MainActivity activity;

    public OpenSettingsRunnable(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run() {

        Context activity = this.activity;
        AppUtils.throwIfNullParameter(activity, "this$0");

        activity.startActivity(new Intent(activity, SettingScreen.class));
    }
}
