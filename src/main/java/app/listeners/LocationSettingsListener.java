/*
 * Sends the user from the GPS dialog to the system location settings. The intent goes through the
 * activity's gpsSettingsLauncher, so the activity's registered callback gets control on return.
 * The dialog is dismissed right after launching.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.galvalor.digitalcompass.gps.compass360.free.app.activities.MainActivity;

import ads.AppUtils;

public final class LocationSettingsListener implements View.OnClickListener
{
    public final MainActivity activity;
    public final Dialog gpsDialog;

    public LocationSettingsListener(MainActivity activity, Dialog gpsDialog)
    {
        this.activity = activity;
        this.gpsDialog = gpsDialog;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Dialog gpsDialog = this.gpsDialog;

        AppUtils.throwIfNullParameter(activity, "this$0");
        AppUtils.throwIfNullParameter(gpsDialog, "$gpsDialog");

        activity.gpsSettingsLauncher.launch(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
        gpsDialog.dismiss();
    }
}
