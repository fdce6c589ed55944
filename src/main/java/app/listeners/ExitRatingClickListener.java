package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galvalor.digitalcompass.gps.compass360.free.app.activities.SettingScreen;

import ads.o8_2;
import ui.animation.EventTracker;

/**
 * Handles the confirm button of the exit rating dialog and picks an outcome from the whole-star
 * rating shown.
 */
public final class ExitRatingClickListener implements View.OnClickListener {
    public final j8.b_2 ratingBar;
    public final SettingScreen screen;

    public ExitRatingClickListener(j8.b_2 ratingBar, SettingScreen settingScreen) {
        this.ratingBar = ratingBar;
        this.screen = settingScreen;
    }

    @Override
    public final void onClick(View view) {
        j8.b_2 ratingBar = this.ratingBar;
        SettingScreen settingScreen = this.screen;
        o8_2.j(settingScreen, "this$0");
        float rating = ratingBar.getRating();
        Dialog dialog;
        // With no stars the app exits without logging a rating event.
        if (rating == 0.0F) {
            settingScreen.exitApp();
            dialog = settingScreen.dialog;
            if (dialog == null) {
                return;
            }
        } else if (rating == 1.0F || rating == 2.0F || rating == 3.0F || rating == 4.0F) {
            EventTracker.getInstance(settingScreen).logEvent("exit_rating_done");
            settingScreen.exitApp();
            dialog = settingScreen.dialog;
            if (dialog == null) {
                return;
            }
        } else {
            // A fractional rating such as 2.5 matches no branch and returns early, leaving the
            // dialog open and the app running.
            if (rating != 5.0F) {
                return;
            }
            EventTracker.getInstance(settingScreen).logEvent("exit_rating_done");
            // A full rating opens the app's store page
            String packageName = settingScreen.getApplicationContext().getPackageName();
            o8_2.i(packageName, "context.applicationContext.packageName");
            Uri uri = Uri.parse(o8_2.s("https://play.google.com/store/apps/details?id=", packageName));
            // A five-star rating does not exit the app; only the dialog is dismissed afterwards.
            settingScreen.startActivity(new Intent("android.intent.action.VIEW", uri));
            dialog = settingScreen.dialog;
            if (dialog == null) {
                return;
            }
        }
        dialog.dismiss();
    }
}
