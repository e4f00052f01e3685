/*
 * Adds a View extension that starts a lifecycle-bound scale transition, passing startScale,
 * endScale, then startScale again, with ZoomConfigurator.
 */
@file:JvmName("ZoomAnimator2")

package app.anim.zoom

import android.view.View
import app.animation.lifecycle.AnimatorSetTransition
import androidx.lifecycle.LifecycleOwner

fun View.animate(context: LifecycleOwner, startScale: Float = 1.0f, endScale: Float = 1.1f, duration: Long = 1000L) {
    AnimatorSetTransition(context, ZoomConfigurator).startAnimation(this, duration, startScale, endScale, startScale)
}
