/*
 * Back-navigation click handler whose label picks which activity to close through its
 * actionHandler: label 0 closes a SettingScreen and any other label closes a WeatherActivity.
 */
package app.listeners;

import android.view.View;

import com.galvalor.digitalcompass.gps.compass360.free.app.activities.SettingScreen;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.WeatherActivity;

import ads.AppUtils;

public final class NavigationClickListener implements View.OnClickListener {
    public final int label;
    /**
     * Typed as the common AppCompatActivity so that one class serves both screens; onClick casts
     * it to the screen its label names.
     */
    public final androidx.appcompat.app.AppCompatActivity activity;

    public NavigationClickListener(androidx.appcompat.app.AppCompatActivity activity, int i) {
        this.label = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.label;
        switch (i) {
            case 0: {
                SettingScreen settingScreen = (SettingScreen) this.activity;
                AppUtils.throwIfNullParameter(settingScreen, "this$0");
                // The back button closes the screen.
                settingScreen.actionHandler.perform(settingScreen::finish);
                return;
            }
            // Every label other than 0 lands here, so the caller must pass a WeatherActivity with
            // it.
            default: {
                WeatherActivity weatherActivity = (WeatherActivity) this.activity;
                AppUtils.throwIfNullParameter(weatherActivity, "this$0");
                weatherActivity.actionHandler.perform(weatherActivity::finish);
                return;
            }
        }
    }
}
