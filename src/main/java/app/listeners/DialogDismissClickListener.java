package app.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.g1_2;

import com.galvalor.digitalcompass.gps.compass360.free.app.activities.LocationInfo;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.MainActivity;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.SettingScreen;

import ads.o8_2;

/**
 * Label 0 expects a LocationInfo, 1 a MainActivity and 2 a SettingScreen. Any other label treats
 * the target as a dialog and dismisses it.
 */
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
                o8_2.j(locationInfo, "this$0");
                // Each activity branch only queues work on actionHandler and runs nothing directly
                // in the click.
                locationInfo.actionHandler.perform(new androidx.emoji2.text.m_2(locationInfo, 2));
                return;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) obj;
                o8_2.j(mainActivity, "this$0");
                mainActivity.actionHandler.perform(new androidx.activity.h_2(mainActivity, 2));
                return;
            }
            case 2: {
                SettingScreen settingScreen = (SettingScreen) obj;
                o8_2.j(settingScreen, "this$0");
                settingScreen.actionHandler.perform(new g1_2(settingScreen, 3));
                return;
            }
            default: {
                // Any label above 2 arrives here, so the target must be a Dialog or the cast
                // throws.
                Dialog noInternet = (Dialog) obj;
                o8_2.j(noInternet, "$noInternet");
                noInternet.dismiss();
                return;
            }
        }
    }
}
