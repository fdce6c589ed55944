/*
 * Drives the exit dialog's rating widget around a Lottie animation on the SettingScreen. When the
 * animation starts, the rating bar is cleared to 0. When it ends, the animation view is hidden and
 * the bar is shown and set to 5. Each step looks the views up again in the screen's current dialog
 * field, so nothing happens if the dialog is null or lacks the view.
 */
package app.listeners;

import android.animation.Animator;
import android.app.Dialog;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.galvalor.digitalcompass.gps.compass360.free.app.R;
import com.galvalor.digitalcompass.gps.compass360.free.app.activities.SettingScreen;
import com.willy.ratingbar.ScaleRatingBar;

import ads.AppUtils;
import rating.RatingBarBase;

public final class RatingAnimatorListener implements Animator.AnimatorListener {
    public final SettingScreen screen;

    public RatingAnimatorListener(SettingScreen settingScreen) {
        this.screen = settingScreen;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        AppUtils.throwIfNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        AppUtils.throwIfNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        AppUtils.throwIfNullParameter(animator, "animation");
        Dialog dialog = this.screen.dialog;
        RatingBarBase ratingBar = null;
        View view;
        if (dialog == null) {
            view = null;
        } else {
            view = (LottieAnimationView) dialog.findViewById(R.id.animation_views_exit);
        }
        if (view != null) {
            // 8 is View.GONE, so the finished animation also gives up its layout space.
            view.setVisibility(8);
        }
        Dialog dialog2 = this.screen.dialog;
        View view2;
        if (dialog2 == null) {
            view2 = null;
        } else {
            view2 = (ScaleRatingBar) dialog2.findViewById(R.id.ratingBar1exit);
        }
        if (view2 != null) {
            // 0 is View.VISIBLE; the bar takes the animation's place in the dialog.
            view2.setVisibility(0);
        }
        Dialog dialog3 = this.screen.dialog;
        if (dialog3 != null) {
            ratingBar = (ScaleRatingBar) dialog3.findViewById(R.id.ratingBar1exit);
        }
        if (ratingBar != null) {
            // The bar ends at the full five stars, which ExitRatingClickListener treats as the
            // rating that opens the store page.
            ratingBar.setRating(5.0f);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        AppUtils.throwIfNullParameter(animator, "animation");
        Dialog dialog = this.screen.dialog;
        RatingBarBase ratingBar;
        if (dialog == null) {
            ratingBar = null;
        } else {
            ratingBar = (ScaleRatingBar) dialog.findViewById(R.id.ratingBar1exit);
        }
        if (ratingBar != null) {
            ratingBar.setRating(0.0f);
        }
    }
}
