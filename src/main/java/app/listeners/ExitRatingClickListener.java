/*
 * Handles the confirm click of the exit rating dialog by reading the rating bar's value and acting
 * on it before dismissing the SettingScreen's dialog. A rating of 0 exits without logging. Whole
 * ratings 1 to 4 log exit_rating_done and exit. A rating of 5 logs the event and launches a view
 * intent without calling exitApp.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galvalor.digitalcompass.gps.compass360.free.app.activities.SettingScreen;

import ads.AppUtils;
import rating.RatingBarBase;
import ui.animation.EventTracker;

public final class ExitRatingClickListener implements View.OnClickListener {
    public final RatingBarBase ratingBar;
    public final SettingScreen screen;

    public ExitRatingClickListener(RatingBarBase ratingBar, SettingScreen settingScreen) {
        this.ratingBar = ratingBar;
        this.screen = settingScreen;
    }

    @Override
    public final void onClick(View view) {
        RatingBarBase ratingBar = this.ratingBar;
        SettingScreen settingScreen = this.screen;
        AppUtils.throwIfNullParameter(settingScreen, "this$0");
        float rating = ratingBar.getRating();
        Dialog dialog;
        // Ratings are compared exactly, so a fractional value such as 2.5 matches no branch and
        // returns without exiting or dismissing the dialog.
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
            if (rating != 5.0F) {
                return;
            }
            EventTracker.getInstance(settingScreen).logEvent("exit_rating_done");
            // A full rating opens the app's store page
            String packageName = settingScreen.getApplicationContext().getPackageName();
            AppUtils.requireNonNullNamed(packageName, "context.applicationContext.packageName");
            // The link is the Play Store details URL with this app's package name appended as the
            // id parameter.
            Uri uri = Uri.parse(AppUtils.concatToString("https://play.google.com/store/apps/details?id=", packageName));
            settingScreen.startActivity(new Intent("android.intent.action.VIEW", uri));
            dialog = settingScreen.dialog;
            if (dialog == null) {
                return;
            }
        }
        // Every path that reaches here holds a non-null dialog, because each branch returns early
        // when the field is null.
        dialog.dismiss();
    }
}
