/*
 * Runs a single ObjectAnimator on a view and forwards its lifecycle callbacks as AnimationEvent
 * values into the inherited state holder. The expected order is startAnimation, then optional
 * pause and resume, then release, which cancels the animator and clears both fields.
 */
package app.animation.lifecycle

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.animation.lifecycle.AnimationEvent.CancelEvent
import app.animation.lifecycle.AnimationEvent.EndEvent
import app.animation.lifecycle.AnimationEvent.RepeatEvent
import app.animation.lifecycle.AnimationEvent.StartEvent
import StringDecryptor.StringDecryptor.StringDecoder
import StringDecryptor.observable.AppContext
import StringDecryptor.observable.ObservableValue

/**
 * 【Java ObjectAnimator】实现
 */
class ObjectAnimatorTransition(appContext: AppContext, callback: (ObservableValue<AnimationEvent?>) -> Unit) :
    LifecycleAnimator(appContext, callback) {
    private var animator: ObjectAnimator? = null
    private var listener: Animator.AnimatorListener? =
        object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                state.setValue(if (animator != null) StartEvent(animation) else null)
            }

            override fun onAnimationEnd(animation: Animator) {
                // The listener detaches itself on end before posting, so this animator reports
                // nothing further if restarted. The field is still set at this point, so an
                // EndEvent is posted.
                animator?.removeListener(this)
                state.setValue(if (animator != null) EndEvent(animation) else null)
            }

            override fun onAnimationCancel(animation: Animator) {
                state.setValue(if (animator != null) CancelEvent() else null)
            }

            override fun onAnimationRepeat(animation: Animator) {
                state.setValue(if (animator != null) RepeatEvent() else null)
            }
        }

    override fun pause() {
        if (animator != null) {
            animator?.pause()
        }
    }

    override fun startAnimation(view: View, duration: Long, vararg values: Float) {
        // Each call builds a new animator on the property name from StringDecoder.decode and
        // replaces the field. No repeat count is set, so it ends after one pass of duration
        // milliseconds.
        animator = ObjectAnimator.ofFloat(view, StringDecoder.decode(byteArrayOf(), 239), *values)
        animator?.addListener(listener)
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.duration = duration
        animator?.start()
    }

    override fun resume() {
        if (animator != null) {
            animator?.resume()
        }
    }

    override fun release() {
        if (animator != null) {
            animator?.cancel()
        }

        // Once animator is cleared, any later callback posts null.
        listener = null
        animator = null
    }
}
