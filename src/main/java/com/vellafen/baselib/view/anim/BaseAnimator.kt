package com.vellafen.baselib.view.anim

import android.animation.Animator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** An animator that runs while its lifecycle lives and stops when it is destroyed. */
abstract class BaseAnimator(open val lifecycle: Lifecycle) : DefaultLifecycleObserver {

    private var animator: Animator? = null

    abstract fun createAnimator(): Animator

    fun start() {
        stop()
        lifecycle.addObserver(this)
        animator = createAnimator().apply { start() }
    }

    fun stop() {
        animator?.cancel()
        animator = null
        lifecycle.removeObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        stop()
    }
}
