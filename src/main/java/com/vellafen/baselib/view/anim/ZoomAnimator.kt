/*
 * Supplies BaseAnimator with an AnimatorSet that runs two endless animators together, each driving
 * a different property of target through the same values.
 */
package com.vellafen.baselib.view.anim

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

import androidx.lifecycle.Lifecycle

import StringDecryptor.StringDecryptor.StringDecoder

class ZoomAnimator(
    override val lifecycle: Lifecycle,
    val target: View,
    vararg val values: Float
) : BaseAnimator(lifecycle) {

    override fun createAnimator(): Animator {
        // Both property names are decoded at runtime, and each animator repeats 1000 ms cycles
        // from the first value, so with equal durations the two stay in step.
        val anim1 = ObjectAnimator.ofFloat(target, StringDecoder.decode(byteArrayOf(), 236), *values).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
        val anim2 = ObjectAnimator.ofFloat(target, StringDecoder.decode(byteArrayOf(), 231), *values).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
        return AnimatorSet().apply {
            playTogether(anim1, anim2)
        }
    }
}
