/*
 * Serves the exit dialog's rating bar and the result of an activity launch. A rating change
 * relabels the dialog's rate/feedback button and rebinds it to a RatingClickListener that holds
 * the same bar. An activity result rechecks the GPS provider. When GPS is on, the pending screen
 * opens and the GPS-wait callbacks run a second later; when it is off, the user is told and the
 * GPS dialog is shown again.
 */
package app.listeners;

import android.app.Dialog;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.galvalor.digitalcompass.gps.compass360.free.app.R;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.MainActivity;

import ads.AppUtils;
import rating.RatingBarBase;

public final class LocationRatingHandler implements ActivityResultCallback, RatingBarBase.OnRatingChangedListener {
    public final MainActivity activity;

    public LocationRatingHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRatingUpdated(RatingBarBase ratingBar) {

        MainActivity activity = this.activity;
        AppUtils.throwIfNullParameter(activity, "this$0");

        TextView button = null;
        // Example: a rating of 4.5 labels the button "Rate Us" and 2.0 labels it "FeedBack"; the
        // boundary value 4.0 counts as "Rate Us".
        if (ratingBar.getRating() >= 4.0f) {
            Dialog dialog = activity.exitDialog;
            if (dialog != null) {
                button = (TextView) dialog.findViewById(R.id.btn_rateUs_feedback_id);
            }
            if (button != null) {
                button.setText("Rate Us");
            }
        }else {
         Dialog dialog = activity.exitDialog;
         if (dialog != null) {
             button = (TextView) dialog.findViewById(R.id.btn_rateUs_feedback_id);
         }
         if (button != null) {
             button.setText("FeedBack");
         }
     }
        Dialog dialog = activity.exitDialog;
        if (dialog != null) {
            View clickTarget = (TextView) dialog.findViewById(R.id.btn_rateUs_feedback_id);
            if (clickTarget != null) {
                // A new listener replaces the previous one on each rating change; because it holds
                // the bar, it reads the rating at tap time.
                clickTarget.setOnClickListener(new RatingClickListener(ratingBar,this.activity));
            }
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        // The result is cast, but none of its data is read; only the current GPS state decides
        // what happens.
        ActivityResult activityResult = (ActivityResult) result;

        MainActivity activity = this.activity;
        AppUtils.throwIfNullParameter(activity, "this$0");

        LocationManager manager = activity.locationManager;
        boolean gpsEnabled = manager != null && manager.isProviderEnabled("gps");
        if (gpsEnabled) {
            activity.openPendingScreen();
            Handler handler = new Handler(Looper.getMainLooper());
            // ExitCallbacksRunnable runs the afterGpsEnabled actions on the main thread 1000 ms
            // after the pending screen is opened.
            handler.postDelayed(ExitCallbacksRunnable.INSTANCE, 1000L);
        } else {
            Toast
                    .makeText(activity, "GPS Not Available", Toast.LENGTH_SHORT)
                    .show();

            // The provider is checked again before the dialog is shown; a null locationManager
            // leads to the toast only.
            manager = activity.locationManager;
            if (manager != null) {
                gpsEnabled = manager.isProviderEnabled("gps");
                if (!gpsEnabled) {
                    activity.showGpsDialog();
                }
            }
        }
    }
}
