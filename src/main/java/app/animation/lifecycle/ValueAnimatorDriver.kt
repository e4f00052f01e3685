/*
 * Runs a ValueAnimator over float keyframes and, on each frame, publishes the current value
 * formatted by AwardController as a NamedEvent in the shared LiveData. Start and end are reported
 * as StartEvent and EndEvent, while cancel and repeat post nothing. startAnimation and
 * startWithDelay each build a new animator, configure it and call attachListeners before start, so
 * listeners exist for the first callbacks.
 */
package app.animation.lifecycle

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.award.player.AwardController

class ValueAnimatorDriver(
    owner: LifecycleOwner,
    attachResultTo: (MutableLiveData<AnimationEvent?>) -> Unit
) : LifecycleAnimator(owner, attachResultTo) {

    var animator: ValueAnimator? = null

    /**
     * Must run after animator is assigned and before start, as both callers do; with a null
     * animator it adds nothing.
     */
    fun attachListeners() {

        this.animator?.let { safeAnimator ->

            safeAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {

                override fun onAnimationUpdate(animation: ValueAnimator) {

                    // The cast holds because the animator is built with ofFloat.
                    val animVal = animation.animatedValue as Float

                    // After release the field is null, so a late frame posts null instead of a
                    // formatted value.
                    val event: AnimationEvent? =
                        this@ValueAnimatorDriver.animator?.let { innerSafeAnimator ->

                            val formattedVal = AwardController.ensureInitialized().formatAmount(animVal)

                            AnimationEvent.NamedEvent(formattedVal)
                        }

                    getState.setValue(event)
                }
            })
        }

        this.animator?.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {

                getState.setValue(AnimationEvent.StartEvent(animation))
            }

            override fun onAnimationEnd(animation: Animator) {

                getState.setValue(AnimationEvent.EndEvent(animation))
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
    }

    override fun startAnimation(view: View, duration: Long, vararg keyframes: Float) {

        // For example, keyframes 0f and 100f with duration 1000 emit values rising from 0 to 100
        // over one second, each formatted into a NamedEvent.
        this.animator = ValueAnimator.ofFloat(*keyframes)

        this.animator?.setDuration(duration)

        attachListeners()

        this.animator?.start()
    }

    fun startWithDelay(startDelay: Long, duration: Long, interpolator: TimeInterpolator, vararg keyframes: Float) {

        this.animator = ValueAnimator.ofFloat(*keyframes)

        this.animator?.setDuration(duration)

        this.animator?.interpolator = interpolator

        // Postpones the animation's start by startDelay milliseconds after start is called.
        this.animator?.startDelay = startDelay

        attachListeners()

        this.animator?.start()
    }

    override fun pause() {

        this.animator?.pause()
    }

    override fun resume() {

        this.animator?.resume()
    }

    override fun release() {

        // Cancelling before clearing the field lets the end callback still post EndEvent.
        this.animator?.cancel()

        this.animator = null
    }
}
