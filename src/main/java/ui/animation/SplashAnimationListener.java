/*
 * Adapts the end of an animation to a Kotlin Function0. The adapter leaves every other callback
 * empty.
 */
package ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs the callback when the animation ends (a cancel ends it too). */
public final class SplashAnimationListener extends AnimatorListenerAdapter {
    public final Function0<Unit> callback;

    public SplashAnimationListener(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Runs once for each end event, after the super call.
        callback.invoke();
    }
}
