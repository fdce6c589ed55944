/*
 * Stand-in for Lottie's LottieAnimationView: a plain coloured view (no animation file is drawn)
 * whose playAnimation runs a short animator, so its animator listeners get start and end.
 */
package com.airbnb.lottie;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    /**
     * The run is fixed at 1.5 seconds, whereas in Lottie the length comes from the loaded
     * animation.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(1500);

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFFFC107);
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }

    public void playAnimation() {
        animator.start();
    }
}
