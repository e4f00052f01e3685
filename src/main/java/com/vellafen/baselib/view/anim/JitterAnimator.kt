package com.vellafen.baselib.view.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.Lifecycle

/** Shakes the target left and right, again and again. */
class JitterAnimator(override val lifecycle: Lifecycle, val target: View) : BaseAnimator(lifecycle) {

    override fun createAnimator(): Animator {
        return ObjectAnimator.ofFloat(target, View.ROTATION, 0f, -10f, 10f, -10f, 10f, 0f).apply {
            duration = 800
            startDelay = 1000
            repeatCount = ValueAnimator.INFINITE
        }
    }
}
