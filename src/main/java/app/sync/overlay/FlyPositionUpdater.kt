/*
 * On each animation frame, it reads the animator's progress as a Float, passes it to the optional
 * progress callback, and moves the flying image from the start rectangle toward the end rectangle
 * through GoldFlyAnimator.move.
 */
package app.sync.overlay

import android.animation.ValueAnimator
import android.widget.ImageView
import app.crypto.StringDecryptor

internal class FlyPositionUpdater(
    private val progressCallback: HotspotController.FlyProgressCallback?,
    private val targetView: ImageView,
    private val startRect: HotspotController.FlyRect,
    private val endRect: HotspotController.FlyRect,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The value is a Float because GoldFlyAnimator builds the animator with ofFloat(0f, 1f). A
        // null value throws instead of being skipped.
        val value =
            (animation.animatedValue ?: throw NullPointerException(
                StringDecryptor.decrypt(byteArrayOf(), 64),
            )) as Float
        progressCallback?.update(value)
        GoldFlyAnimator.move(targetView, startRect, endRect, value)
    }
}
