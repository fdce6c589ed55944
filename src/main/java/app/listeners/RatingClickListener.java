/*
 * Acts on the exit dialog's rate/feedback button using the rating the bar holds at tap time.
 * Rating 0 opens a feedback email. Whole ratings from 1 to 4 record "exit_rating_done" and open a
 * feedback email. Rating 5 records the flag and opens the app's Play Store page. After any of
 * these, the exitDialog is dismissed when present.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galvalor.digitalcompass.gps.compass360.free.app.activities.MainActivity;

import ads.AppUtils;
import prefs.PrefsManager;
import rating.RatingBarBase;

public final class RatingClickListener implements View.OnClickListener
{
    public final RatingBarBase ratingBar;
    public final MainActivity activity;

    public RatingClickListener(RatingBarBase ratingBar, MainActivity activity)
    {
        this.ratingBar = ratingBar;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RatingBarBase ratingBar = this.ratingBar;
        MainActivity activity = this.activity;
        AppUtils.throwIfNullParameter(activity, "this$0");

        float rating = ratingBar.getRating();
        Dialog dialog;

        // Ratings are compared exactly, so a fractional value such as 2.5 matches no branch and
        // returns without acting or closing the dialog.
        if (rating == 0.0f) {
            activity.sendFeedbackEmail();
            dialog = activity.exitDialog;
            if (dialog == null) {
                return;
            }
        } else if ((rating == 1.0f) || (rating == 2.0f) || (rating == 3.0f) || (rating == 4.0f)) {
            PrefsManager
                    .getInstance(activity)
                    .enableFlag("exit_rating_done");

            activity.sendFeedbackEmail();
            dialog = activity.exitDialog;
            if (dialog == null) {
                return;
            }
        } else if (rating == 5.0f) {
            PrefsManager
                    .getInstance(activity)
                    .enableFlag("exit_rating_done");

            String pkgName = activity.getApplicationContext().getPackageName();
            AppUtils.requireNonNullNamed(pkgName, "context.applicationContext.packageName");
            // For a package name p, the URI becomes the Play Store details page with id=p, and a
            // VIEW intent opens it.
            Uri uri = Uri.parse(AppUtils.concatToString("https://play.google.com/store/apps/details?id=", pkgName));
            activity.startActivity(new Intent("android.intent.action.VIEW", uri));
            dialog = activity.exitDialog;
            if (dialog == null) {
                return;
            }
        } else {
            return;
        }

        dialog.dismiss();
    }
}
