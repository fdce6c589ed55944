package app.listeners;

import android.view.View;

import com.galvalor.digitalcompass.gps.compass360.free.app.activities.SettingScreen;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.WeatherActivity;

import ads.o8_2;

/**
 * Label 0 expects a SettingScreen and any other label a WeatherActivity. A mismatched pair fails
 * at the cast.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int label;
    public final e.h_2 activity;

    public NavigationClickListener(e.h_2 activity, int i) {
        this.label = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.label;
        switch (i) {
            case 0: {
                SettingScreen settingScreen = (SettingScreen) this.activity;
                o8_2.j(settingScreen, "this$0");
                // This runs before the action is handed to actionHandler, so that order holds
                // whenever the action executes.
                r4.b_2.k(settingScreen, false);
                settingScreen.actionHandler.perform(new e7.b_2(settingScreen, 3));
                return;
            }
            default: {
                WeatherActivity weatherActivity = (WeatherActivity) this.activity;
                o8_2.j(weatherActivity, "this$0");
                weatherActivity.actionHandler.perform(new androidx.emoji2.text.l_2(weatherActivity, 1));
                return;
            }
        }
    }
}
