/*
 * Places a Lottie animation over a target view inside a parent container. Construction registers
 * the helper as an observer of the owner's lifecycle. attachFingerAnimation builds the view from
 * the stored asset folder, animation file and repeat flag, then positions it relative to the
 * target. It adds the view to the parent and keeps it in lottieView, and removeFromParent detaches
 * any view from its ViewGroup parent.
 */
package com.tz.gg.zz.utils

import android.animation.ValueAnimator
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.airbnb.lottie.LottieAnimationView

class FingerHelper(
    private var imageAssetsFolder: String,
    private var animationFile: String,
    private var repeat: Boolean,
    private val lifecycleOwner: LifecycleOwner
) : DefaultLifecycleObserver {

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Holds only the latest attached animation, so a second attach call replaces the reference and
     * earlier views are no longer tracked.
     */
    private var lottieView: LottieAnimationView? = null
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun clearAnim() {
        lottieView?.cancelAnimation()
    }
    fun removeFromParent(view: View?) {
        // A null view is ignored, and a view whose parent is absent or not a ViewGroup is left in
        // place.
        view ?: return
        view.parent.let {
            if (it is ViewGroup) {
                it.removeView(view)
            }
        }
    }

    companion object {
        fun FingerHelper.attachFingerAnimation(
            parentView: ViewGroup,
            attachTo: View,
            xOffsetDP: Int = 0,
            yOffsetDP: Int = 0,
            sizeDP: Float = 60f
        ): LottieAnimationView {
            val parentViewLocation = IntArray(2).apply {
                parentView.getLocationInWindow(this)
            }
            val attachToViewLocation = IntArray(2).apply {
                attachTo.getLocationInWindow(this)
            }
            lottieView = LottieAnimationView(parentView.context).apply {
                imageAssetsFolder = this@attachFingerAnimation.imageAssetsFolder
                setAnimation(this@attachFingerAnimation.animationFile)
                if (this@attachFingerAnimation.repeat) {
                    repeatCount = ValueAnimator.INFINITE
                }
                playAnimation()
            }
            // Converts sizeDP to pixels using the system density, rounded to nearest; for example,
            // 60dp at density 2.75 gives 165.5, truncated to 165.
            val sizeInPixel = (sizeDP * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            this.lottieView?.run {
                // The coordinates are relative to the parent: the left edge sits at the target's
                // horizontal centre, and the view is centred vertically on the target before the
                // offsets apply. For example, a target at window y 400 with height 200, a parent
                // at 100 and a size of 165 gives 300 + 17 = 317.
                x = attachToViewLocation[0].toFloat() - parentViewLocation[0] + attachTo.width / 2 + xOffsetDP
                y = attachToViewLocation[1].toFloat() - parentViewLocation[1] + (attachTo.height - sizeInPixel) / 2 + yOffsetDP
            }
            parentView.addView(this.lottieView, ViewGroup.LayoutParams(sizeInPixel, sizeInPixel))
            return this.lottieView!!
        }
    }
}
