/*
 * A single mutable slot; animator is null until a caller assigns it.
 */
package ui;

import android.animation.ValueAnimator;

/** Holds the splash screen's ad timer, so the screen can pause, resume and stop it. */
public final class SplashAnimationHolder {
    public ValueAnimator animator;
}
