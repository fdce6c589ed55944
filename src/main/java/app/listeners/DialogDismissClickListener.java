/*
 * Click handler over an untyped target whose label selects the action. Label 0 closes a
 * LocationInfo screen, label 1 opens the picture-in-picture screen from MainActivity, label 2
 * dismisses the SettingScreen's current dialog, and any other label dismisses the Dialog that was
 * passed as the target. Each label must be paired with the matching target type, since the cast
 * happens only when the click arrives.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.galvalor.digitalcompass.gps.compass360.free.app.activities.LocationInfo;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.MainActivity;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.PiPMode_Screen;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.SettingScreen;

import ads.AppUtils;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int label;
    public final Object target;

    public DialogDismissClickListener(Object obj, int i) {
        this.label = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.label;
        Object obj = this.target;
        switch (i) {
            case 0: {
                LocationInfo locationInfo = (LocationInfo) obj;
                AppUtils.throwIfNullParameter(locationInfo, "this$0");
                // Each activity branch only queues work on actionHandler and runs nothing directly
                // in the click.
                // The back button closes the screen.
                locationInfo.actionHandler.perform(locationInfo::finish);
                return;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) obj;
                AppUtils.throwIfNullParameter(mainActivity, "this$0");
                mainActivity.actionHandler.perform(() -> mainActivity.openScreen(PiPMode_Screen.class));
                return;
            }
            case 2: {
                SettingScreen settingScreen = (SettingScreen) obj;
                AppUtils.throwIfNullParameter(settingScreen, "this$0");
                // The dialog field is read when this action runs, not when the click arrives, so
                // whichever dialog the screen holds at that moment is dismissed. A null field is
                // skipped.
                settingScreen.actionHandler.perform(() -> {
                    Dialog dialog = settingScreen.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                });
                return;
            }
            default: {
                // The default covers every label above 2 and below 0. Here the target is the
                // Dialog itself rather than an activity.
                Dialog noInternet = (Dialog) obj;
                AppUtils.throwIfNullParameter(noInternet, "$noInternet");
                noInternet.dismiss();
                return;
            }
        }
    }
}
