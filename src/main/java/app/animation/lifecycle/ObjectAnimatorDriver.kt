/*
 * Drives one ObjectAnimator on a view property and reports its start, end, cancel and repeat
 * callbacks as AnimationEvent values in the shared LiveData. startAnimation builds and starts a
 * fresh animator with an accelerate-decelerate interpolator, while the base class lifecycle hooks
 * pause, resume and cancel it. Once release clears the animator field, any callback still arriving
 * posts null instead of an event.
 */
package app.animation.lifecycle

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

class ObjectAnimatorDriver(
    owner: LifecycleOwner,
    attachResultTo: (MutableLiveData<AnimationEvent?>) -> Unit
) : LifecycleAnimator(owner, attachResultTo) {

    var animator: ObjectAnimator? = null

    /**
     * Every callback checks the animator field rather than the animation argument, so null means
     * the driver was released.
     */
    var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {

            val nextEvent = if (this@ObjectAnimatorDriver.animator == null) {
                null
            } else {
                AnimationEvent.StartEvent(animation)
            }

            getState.setValue(nextEvent)
        }

        override fun onAnimationEnd(animation: Animator) {

            // Detaches from the finished animator before posting EndEvent, so that animator sends
            // no further callbacks here.
            this@ObjectAnimatorDriver.animator?.removeListener(this)

            val nextEvent = if (this@ObjectAnimatorDriver.animator == null) {
                null
            } else {
                AnimationEvent.EndEvent(animation)
            }

            getState.setValue(nextEvent)
        }

        override fun onAnimationCancel(animation: Animator) {

            val nextEvent = if (this@ObjectAnimatorDriver.animator == null) {
                null
            } else {
                AnimationEvent.CancelEvent()
            }

            getState.setValue(nextEvent)
        }

        override fun onAnimationRepeat(animation: Animator) {

            val nextEvent = if (this@ObjectAnimatorDriver.animator == null) {
                null
            } else {
                AnimationEvent.RepeatEvent()
            }

            getState.setValue(nextEvent)
        }
    }

    override fun startAnimation(view: View, duration: Long, vararg keyframes: Float) {

        // Animates the named float property through the keyframes; a single keyframe makes the
        // animator start from the property's current value.
        this.animator = ObjectAnimator.ofFloat(
            view,
            oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 43),
            *keyframes
        )

        this.animator?.addListener(this.listener)

        this.animator?.interpolator = AccelerateDecelerateInterpolator()

        this.animator?.setDuration(duration)

        this.animator?.start()
    }

    override fun pause() {

        this.animator?.pause()
    }

    override fun resume() {

        this.animator?.resume()
    }

    override fun release() {

        // cancel runs while animator is still set, so a cancel that reaches onAnimationCancel
        // posts CancelEvent, not null; the fields are cleared only afterwards.
        this.animator?.cancel()

        this.listener = null

        this.animator = null
    }
}
