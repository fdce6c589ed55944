/*
 * Sends the user from a permission dialog to the system details page for this app. The click
 * launches the settings intent through the activity's locationPermissionLauncher, then dismisses
 * the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galvalor.digitalcompass.gps.compass360.free.app.activities.MainActivity;

import ads.AppUtils;

public final class AppSettingsListener implements View.OnClickListener
{
    public final MainActivity activity;
    public final Dialog permDialog;

    public AppSettingsListener(MainActivity activity, Dialog permDialog)
    {
        this.activity = activity;
        this.permDialog = permDialog;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Dialog permDialog = this.permDialog;

        AppUtils.throwIfNullParameter(activity, "this$0");
        AppUtils.throwIfNullParameter(permDialog, "$permDialog");

        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // A package-scheme URI naming this app's own package makes the settings screen open on
        // this app.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.locationPermissionLauncher.launch(intent);
        permDialog.dismiss();
    }
}
