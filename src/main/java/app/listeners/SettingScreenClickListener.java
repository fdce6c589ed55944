/*
 * Click handler for the SettingScreen whose label picks the action: label 0 hands openSubscription
 * to the screen's actionHandler, and any other label dismisses the screen's current dialog
 * immediately.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.galvalor.digitalcompass.gps.compass360.free.app.activities.SettingScreen;

import ads.AppUtils;

public final class SettingScreenClickListener implements View.OnClickListener {
    public final int label;
    public final SettingScreen screen;

    public SettingScreenClickListener(SettingScreen settingScreen, int i) {
        this.label = i;
        this.screen = settingScreen;
    }

    @Override
    public final void onClick(View view) {
        int i = this.label;
        SettingScreen settingScreen = this.screen;
        switch (i) {
            case 0:
                AppUtils.throwIfNullParameter(settingScreen, "this$0");
                settingScreen.actionHandler.perform(settingScreen::openSubscription);
                return;
            default:
                AppUtils.throwIfNullParameter(settingScreen, "this$0");
                // The dialog field is read at click time and a null field is skipped, so a click
                // with no dialog open does nothing.
                Dialog dialog = settingScreen.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
        }
    }
}
