package app.listeners;

import android.view.View;

import androidx.appcompat.widget.c1_2;

import com.galvalor.digitalcompass.gps.compass360.free.app.activities.CompassMap;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.MainActivity;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.SettingScreen;

import ads.o8_2;

/**
 * One listener serves three activities. Label 0 expects a CompassMap, 1 a MainActivity, and any
 * other value a SettingScreen.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int label;
    public final e.h_2 activity;

    public ActivityClickListener(e.h_2 activity, int i) {
        this.label = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.label;
        switch (i) {
            case 0: {
                // A label that does not match the activity passed in fails here with
                // ClassCastException.
                CompassMap compassMap = (CompassMap) this.activity;
                o8_2.j(compassMap, "this$0");
                compassMap.actionHandler.perform(new c1_2(compassMap, 2));
                return;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) this.activity;
                o8_2.j(mainActivity, "this$0");
                mainActivity.actionHandler.perform(new androidx.activity.d(mainActivity, 4));
                return;
            }
            // Every label other than 0 and 1 lands here, so an unknown label is treated as the
            // settings screen.
            default: {
                SettingScreen settingScreen = (SettingScreen) this.activity;
                o8_2.j(settingScreen, "this$0");
                settingScreen.actionHandler.perform(new androidx.emoji2.text.m_2(settingScreen, 3));
                return;
            }
        }
    }
}
