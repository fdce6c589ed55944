/*
 * Forwards each animation frame's value, cast to Int, to an optional callback; a null callback
 * ignores updates.
 */
package ui.animation

import android.animation.ValueAnimator

internal class MarkerAnimatorUpdateListener(private val callback: ((Int) -> Unit)?) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        callback?.invoke(valueAnimator.animatedValue as Int)
    }
}
