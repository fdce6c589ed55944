/*
 * Shared click handler whose integer label, fixed at construction, picks which activity the stored
 * reference is cast to and what work goes to that activity's actionHandler. Label 0 closes a
 * CompassMap, label 1 opens CompassMap from MainActivity, and any other label closes a
 * SettingScreen.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.galvalor.digitalcompass.gps.compass360.free.app.activities.CompassMap;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.MainActivity;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.SettingScreen;

import ads.AppUtils;

public final class ActivityClickListener implements View.OnClickListener {
    public final int label;
    public final AppCompatActivity activity;

    public ActivityClickListener(AppCompatActivity activity, int i) {
        this.label = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.label;
        // The cast in each branch must match the activity passed in with that label; a mismatched
        // pair throws ClassCastException on the first click, not at construction.
        switch (i) {
            case 0: {
                CompassMap compassMap = (CompassMap) this.activity;
                AppUtils.throwIfNullParameter(compassMap, "this$0");
                // The back button closes the screen.
                compassMap.actionHandler.perform(compassMap::finish);
                return;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) this.activity;
                AppUtils.throwIfNullParameter(mainActivity, "this$0");
                mainActivity.actionHandler.perform(() -> mainActivity.openScreen(CompassMap.class));
                return;
            }
            // Default catches every label other than 0 and 1, so a value such as 7 also ends up
            // closing a SettingScreen.
            default: {
                SettingScreen settingScreen = (SettingScreen) this.activity;
                AppUtils.throwIfNullParameter(settingScreen, "this$0");
                settingScreen.actionHandler.perform(settingScreen::finish);
                return;
            }
        }
    }
}
