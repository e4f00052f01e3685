/*
 * Passes each animation frame's Int value to the cover layout, then requests a layout pass so that
 * the new value is measured and drawn.
 */
package app.wifi.ui

import android.animation.ValueAnimator
import com.vellafen.module.wifi.widget.PullCoverLayout

class CoverAnimatorUpdateListener(val coverLayout: PullCoverLayout) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        PullCoverLayout.applyAnimatedValue(coverLayout, animation.animatedValue as Int)
        coverLayout.requestLayout()
    }
}
