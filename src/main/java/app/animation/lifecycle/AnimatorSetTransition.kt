/*
 * Drives one view with an AnimatorSet that plays two ObjectAnimators together and reports each
 * lifecycle callback as an AnimationEvent through the inherited getState holder. startAnimation
 * must run first, because pause and resume do nothing until it has built the set. release cancels
 * the set and drops both the set and the listener.
 */
package app.animation.lifecycle

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.animation.lifecycle.AnimationEvent.CancelEvent
import app.animation.lifecycle.AnimationEvent.EndEvent
import app.animation.lifecycle.AnimationEvent.RepeatEvent
import app.animation.lifecycle.AnimationEvent.StartEvent
import app.codec.base64.Base64Decoder
import StringDecryptor.StringDecryptor.StringDecoder
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * 【Java AnimatorSet】实现
 */
class AnimatorSetTransition(appContext: LifecycleOwner, callback: (MutableLiveData<AnimationEvent?>) -> Unit) :
    LifecycleAnimator(appContext, callback) {
    private var animatorSet: AnimatorSet? = null
    /**
     * Each callback checks animatorSet rather than its argument, so it posts null whenever the
     * field is null, as it is after release.
     */
    private var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            getState.setValue(if (animatorSet != null) StartEvent(animation) else null)
        }

        override fun onAnimationEnd(animator: Animator) {
            getState.setValue(if (animatorSet != null) EndEvent(animator) else null)
        }

        override fun onAnimationCancel(animation: Animator) {
            getState.setValue(if (animatorSet != null) CancelEvent() else null)
        }

        override fun onAnimationRepeat(animation: Animator) {
            getState.setValue(if (animatorSet != null) RepeatEvent() else null)
        }
    }

    override fun pause() {
        if (animatorSet != null) {
            animatorSet!!.pause()
        }
    }

    override fun startAnimation(view: View, duration: Long, vararg values: Float) {
        animatorSet = AnimatorSet()
        // Both animators target the same view with the same values; their property names are
        // returned at run time by StringDecoder.decode and Base64Decoder.decode.
        val scaleX = ObjectAnimator.ofFloat(view, StringDecoder.decode(byteArrayOf(), 197), *values)
        val scaleY = ObjectAnimator.ofFloat(
            view, Base64Decoder.decode(byteArrayOf(), 38),
            *values
        )

        animatorSet?.addListener(listener)
        // The set's duration is applied to every child, so each repeat cycle of both animators
        // lasts duration milliseconds.
        animatorSet?.setDuration(duration)
        // With infinite repeats on both children, the set does not finish on its own, so an
        // EndEvent normally follows only a cancel.
        scaleX.repeatCount = ObjectAnimator.INFINITE
        scaleX.repeatMode = ObjectAnimator.RESTART

        scaleY.repeatCount = ObjectAnimator.INFINITE
        scaleY.repeatMode = ObjectAnimator.RESTART

        // 设置动画插值器
        animatorSet?.setInterpolator(DecelerateInterpolator())

        animatorSet?.play(scaleX)?.with(scaleY)
        animatorSet?.start()
    }

    override fun resume() {
        if (animatorSet != null) {
            animatorSet!!.resume()
        }
    }

    override fun release() {
        if (animatorSet != null) {
            // cancel runs while animatorSet is still set, so any callbacks it triggers post real
            // events before the fields are cleared.
            animatorSet!!.cancel()
        }


        listener = null
        animatorSet = null
    }
}
