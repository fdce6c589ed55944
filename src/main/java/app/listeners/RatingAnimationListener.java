/*
 * Reacts to the start and end of an animation shown in the exit dialog. At the start, the rating
 * bar is reset to 0. At the end, the animation view is hidden, and the rating bar becomes visible
 * and is set to 5. Each step looks up its views on the activity's current exitDialog and skips
 * them when the dialog or view is missing. Cancel and repeat do nothing beyond the argument check.
 */
package app.listeners;

import android.animation.Animator;
import android.app.Dialog;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.galvalor.digitalcompass.gps.compass360.free.app.R;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.MainActivity;
import com.willy.ratingbar.ScaleRatingBar;

import ads.AppUtils;

public final class RatingAnimationListener implements Animator.AnimatorListener
{
    public final MainActivity activity;

    public RatingAnimationListener(MainActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public final void onAnimationCancel(Animator animation)
    {
        AppUtils.throwIfNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        AppUtils.throwIfNullParameter(animation, "animation");

        // The dialog is reread before each of the three steps, so each step uses the exitDialog
        // the activity holds at that moment.
        Dialog exitDialog = this.activity.exitDialog;
        LottieAnimationView lottieAnimationView = exitDialog == null ? null : (LottieAnimationView) exitDialog.findViewById(R.id.animation_views_exit);
        if(lottieAnimationView != null)
            lottieAnimationView.setVisibility(View.GONE);

        exitDialog = this.activity.exitDialog;
        ScaleRatingBar ratingBar = exitDialog == null ? null : (ScaleRatingBar) exitDialog.findViewById(R.id.ratingBar1exit);
        if (ratingBar != null)
            ratingBar.setVisibility(View.VISIBLE);

        exitDialog = this.activity.exitDialog;
        ScaleRatingBar ratingBarView = exitDialog == null ? null : (ScaleRatingBar) exitDialog.findViewById(R.id.ratingBar1exit);
        // The rating is set after the bar is shown, so five stars appear filled once the animation
        // finishes.
        if (ratingBarView != null)
            ratingBarView.setRating(5.0f);

    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        AppUtils.throwIfNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        AppUtils.throwIfNullParameter(animation, "animation");

        Dialog dialog = this.activity.exitDialog;
        final ScaleRatingBar ratingBar = dialog == null ? null : (ScaleRatingBar) dialog.findViewById(R.id.ratingBar1exit);

        if (ratingBar != null) {
            ratingBar.setRating(0.0f);
        }
    }
}
