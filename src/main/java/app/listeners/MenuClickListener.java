/*
 * Routes three menu actions by the type fixed at construction. Type 0 toggles the flashlight on a
 * MainActivity host. Type 1 closes its pendingDialog and rechecks the compass sensor. Any other
 * type has a SettingScreen host run SettingScreenDismissRunnable through its lifecycleHelper. The
 * host's class must match the type, or the cast throws ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.galvalor.digitalcompass.gps.compass360.free.app.activities.MainActivity;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.SettingScreen;

import ads.AppUtils;
import androidx.appcompat.app.AppCompatActivity;

public final class MenuClickListener implements View.OnClickListener
{
    public final int type;
    public final AppCompatActivity host;

    public MenuClickListener(AppCompatActivity host, int type)
    {
        this.type = type;

        this.host = host;
    }

    @Override
    public final void onClick(View view)
    {
        switch(type)
        {
            case 0 -> MainActivity.toggleFlash((MainActivity) host);

            case 1 -> {
                MainActivity activity = (MainActivity) host;
                AppUtils.throwIfNullParameter(activity, "this$0");

                Dialog dialog = activity.pendingDialog;
                if(dialog != null)
                    dialog.dismiss();

                // The sensor check runs after the dismissal, whether or not a pending dialog
                // existed.
                activity.checkCompassSensor();
            }

            default -> {
                SettingScreen activity = (SettingScreen) host;
                AppUtils.throwIfNullParameter(activity, "this$0");

                activity
                        .lifecycleHelper
                        .execute(SettingScreenDismissRunnable.INSTANCE);
            }
        }
    }
}
