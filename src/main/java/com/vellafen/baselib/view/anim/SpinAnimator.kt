/*
 * Supplies BaseAnimator, through createAnimator, with an endlessly repeating animator that drives
 * one property of target through the given values.
 */
package com.vellafen.baselib.view.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.lifecycle.Lifecycle

import app.codec.base64.Base64Decoder

class SpinAnimator(
    override val lifecycle: Lifecycle,
    val target: View,
    vararg val values: Float
) : BaseAnimator(lifecycle) {

    override fun createAnimator(): Animator {
        // The property name is decoded at runtime, and each 3000 ms cycle restarts at the first
        // value and eases in and out.
        return ObjectAnimator.ofFloat(target, Base64Decoder.decodeAndDecrypt(byteArrayOf(), 232), *values).apply {
            duration = 3000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = AccelerateDecelerateInterpolator()
        }
    }
}
