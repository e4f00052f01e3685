package app.widget.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/** Pulses a view (alpha 1 -> 0.4 -> 1 over [duration], repeating) until [animator] is cancelled. */
class AnimationHolder {
    var duration = 0L
    var animator: Animator? = null

    fun animate(view: View) {
        animator?.cancel()
        animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.4f, 1f).apply {
            duration = this@AnimationHolder.duration
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }
}
