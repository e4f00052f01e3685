/*
 * Handles the lifecycle of one flying-coin animation. When the animation ends, it removes the
 * flying image from its container and notifies the end callback. It forwards the start to the
 * start callback and ignores cancel and repeat events.
 */
package app.sync.overlay

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.ImageView

internal class FlyAnimListener(
    private val container: ViewGroup,
    private val view: ImageView,
    private val endCallback: HotspotController.FlyProgressCallback?,
    private val animator: ValueAnimator,
    private val startCallback: HotspotController.FlyProgressCallback?,
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        // The image is detached before the end callback runs, so the callback already sees the
        // container without it.
        container.removeView(view)
        endCallback?.onEnd(animator)
    }

    override fun onAnimationStart(animation: Animator) {
        startCallback?.onStart(animation)
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
