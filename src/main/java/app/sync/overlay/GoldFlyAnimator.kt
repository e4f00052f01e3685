/*
 * Launches a staggered series of coin images that fly from a source view to a target view inside a
 * container. For each coin, it measures both views, adds an ImageView at the source rectangle, and
 * runs an 800 ms animator from 0 to 1. On each frame, FlyPositionUpdater calls move, and
 * FlyAnimListener removes the image when the animation ends. One callback receives the progress,
 * start and end events of every coin.
 */
package app.sync.overlay

import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import app.codec.base64.Base64Decoder
import com.wcpandroidvce.pkctsapple.R.drawable as DrawableRes
import app.crypto.StringDecryptor

object GoldFlyAnimator {
    fun startFlyAnimations(
        container: ViewGroup?,
        sourceView: View?,
        targetView: View?,
        count: Int,
        callback: HotspotController.FlyProgressCallback?,
    ) {
        // A non-positive count logs a warning that includes the count, then returns without
        // starting anything.
        if (count <= 0) {
            Log.w(
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 114),
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 242) + count,
            )
            return
        }
        repeat(count) { delay ->
            val ms = delay * 200L
            // The null check runs per coin, so a missing view logs one warning for each coin and
            // skips it, rather than throwing.
            if (container == null || sourceView == null || targetView == null) {
                Log.w(
                    Base64Decoder.decodeAndDecrypt(byteArrayOf(), 106),
                    Base64Decoder.decodeAndDecrypt(byteArrayOf(), 226) + container +
                        StringDecryptor.decrypt(byteArrayOf(), 103) + sourceView +
                        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 50) + targetView,
                )
                return@repeat
            }
            if (ms < 0) {
                Log.w(
                    Base64Decoder.decodeAndDecrypt(byteArrayOf(), 37),
                    Base64Decoder.decodeAndDecrypt(byteArrayOf(), 53) + ms,
                )
                return@repeat
            }
            // Window coordinates are made relative to the container because the coin is placed by
            // x and y inside it. For example, a source at (300, 500) in a container at (0, 100)
            // gives a start of (300, 400).
            val containerPos = IntArray(2)
            val sourcePos = IntArray(2)
            val targetPos = IntArray(2)
            container.getLocationInWindow(containerPos)
            sourceView.getLocationInWindow(sourcePos)
            targetView!!.getLocationInWindow(targetPos)
            val startRect =
                HotspotController.FlyRect(
                    sourcePos[0] - containerPos[0],
                    sourcePos[1] - containerPos[1],
                    sourceView.getWidth(),
                    sourceView.getHeight(),
                )
            val endRect =
                HotspotController.FlyRect(
                    targetPos[0] - containerPos[0],
                    targetPos[1] - containerPos[1],
                    targetView.getWidth(),
                    targetView.getHeight(),
                )
            val flyingView =
                ImageView(container.getContext()).apply {
                    setImageResource(DrawableRes.libcommon_lottery_dial_gold_icon)
                    x = startRect.x.toFloat()
                    y = startRect.y.toFloat()
                }
            // The coin keeps the source view's size throughout the flight. Only its position is
            // animated.
            container.addView(flyingView, ViewGroup.LayoutParams(startRect.width, startRect.height))
            val animator =
                ValueAnimator.ofFloat(0f, 1f).apply {
                    setDuration(800L)
                    repeatCount = 0
                    interpolator = AccelerateDecelerateInterpolator()
                }
            // Both listeners are attached before start, so the first frame and the start event
            // reach them.
            animator.addUpdateListener(FlyPositionUpdater(callback, flyingView, startRect, endRect))
            animator.addListener(FlyAnimListener(container, flyingView, callback, animator, callback))
            animator.startDelay = ms
            animator.start()
        }
    }

    /**
     * Moves the top-left corner by linear interpolation. The easing comes from the animator's
     * interpolator, which shapes the progress before it arrives here. At progress 0.5, a start x
     * of 100 and an end x of 300 give 200.
     */
    internal fun move(
        view: ImageView,
        start: HotspotController.FlyRect,
        end: HotspotController.FlyRect,
        progress: Float,
    ) {
        view.x = start.x + (end.x - start.x) * progress
        view.y = start.y + (end.y - start.y) * progress
    }

    /**
     * Calls decodeAndDecrypt once, on first use of the object, and discards the result.
     */
    init {
        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 118)
    }
}
