/*
 * Describes a Lottie animation by its asset folder, animation name and repeat flag. showAnimation
 * builds a LottieAnimationView from these, starts playback and adds the view to a container,
 * positioned relative to a target view. The window positions of both views are read so the
 * placement can be written in the container's coordinates.
 */
package app.sync.overlay

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import app.codec.base64.Base64Decoder
import com.airbnb.lottie.LottieAnimationView
import oo0o00O0.oO0oOOoO.oooOOo0

class LottieParams(
    @JvmField var imageFolder: String = oooOOo0.oo0ooO0(byteArrayOf(), 115),
    @JvmField var animationName: String = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 178),
    @JvmField var repeat: Boolean = true

) {
    companion object {
        @JvmStatic
        fun showAnimation(
            lottie: LottieParams,
            rootContainer: ViewGroup,
            targetView: View,
            offSetX: Int = 0,
            offSetY: Int = 0,
            sizeDp: Float = 60f
        ): View {
            val containerLocation = IntArray(2)
            val targetLocation = IntArray(2)
            rootContainer.getLocationInWindow(containerLocation)
            targetView.getLocationInWindow(targetLocation)

            val context = rootContainer.context
            val lottieView = LottieAnimationView(context)
            lottieView.setImageAssetsFolder(lottie.imageFolder)
            lottieView.setAnimation(lottie.animationName)
            if (lottie.repeat) {
                lottieView.repeatCount = Animation.INFINITE
            }
            lottieView.playAnimation()

            val lottieWidth = DimenUtils.dpToPx(sizeDp).toInt()
            val lottieHeight = DimenUtils.dpToPx(sizeDp).toInt()


            // The left edge lands on the target's horizontal centre, while y centres the view
            // vertically. Example: target at (300,500) sized 100x40, container at (0,100), height
            // 150 px gives x = 300 + 50 = 350 and y = 400 + (40-150)/2 = 345.
            val x = (targetLocation[0] - containerLocation[0]) +
                    (targetView.width / 2) + offSetX

            val y = (targetLocation[1] - containerLocation[1]) +
                    ((targetView.height - lottieHeight) / 2) + offSetY

            lottieView.x = x.toFloat()
            lottieView.y = y.toFloat()

            rootContainer.addView(lottieView, ViewGroup.LayoutParams(lottieWidth, lottieHeight))
            return lottieView
        }
    }

}
