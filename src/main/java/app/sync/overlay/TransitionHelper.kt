/*
 * Flies copies of a start view's image from its place to an end view's place inside a shared root
 * ViewGroup. animateTransition measures both views relative to the root and adds one overlay
 * ImageView per copy. It then hands each overlay, both bounds and its staggered delay to an
 * OverlayAttachAction driven by a ValueAnimatorDriver over 0 to 1. updateViewFrame maps a fraction
 * onto position and size between two Bounds, and only the first copy reports to the
 * TransitionListener.
 */
package app.sync.overlay

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import app.animation.lifecycle.ValueAnimatorDriver
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import app.task.TaskData
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * [TransitionHelper] 执行动画效果
 */
object TransitionHelper {
    fun updateViewFrame(
        view: View,
        start: Bounds,
        end: Bounds,
        fraction: Float
    ) {
        // 动态更新 View 的位置和大小
        val newX: Float = (end.x - start.x) * fraction + start.x
        // Each value is a linear blend: start x 0, end x 100 and fraction 0.25 give 25; fraction 0
        // keeps the start frame and 1 reaches the end.
        val newY: Float = (end.y - start.y) * fraction + start.y
        // Sizes are truncated by toInt, so start width 40, end width 75 and fraction 0.5 give 57
        // rather than 57.5.
        val newWidth: Int = ((end.width - start.width) * fraction + start.width).toInt()
        val newHeight: Int = ((end.height - start.height) * fraction + start.height).toInt()

        view.x = newX
        view.y = newY

        // 更新视图的宽度和高度
        val params: ViewGroup.LayoutParams = view.layoutParams
        params.width = newWidth
        params.height = newHeight
        // Reassigning the params makes the view lay out again at the new size; the view must
        // already have layout params.
        view.layoutParams = params
    }

    fun animateTransition(
        rootView: ViewGroup?,
        startView: View?,
        endView: View,
        count: Int,
        listener: TransitionListener
    ) {
        // A zero or negative count logs a warning and returns before anything is added to the
        // root.
        if (count <= 0) {
            Log.w(
                StringDecoder.decode(byteArrayOf(), 46),
                StringDecoder.decode(byteArrayOf(), 13) + count
            )
            return
        }

        // Copies start 200 ms apart: count 3 gives delays 0, 200 and 400 ms, and only copy 0
        // receives the listener.
        for (i in 0..<count) {
            // 只有第一个动画回调监听
            val curListener = if (i == 0) listener else null
            // 第 i 个动画延迟 200ms * i 启动
            val delay: Long = 200L * i

            // This check sits inside the loop, so a missing root or start view logs once per copy
            // and adds no overlay.
            if (rootView == null || startView == null) {
                Log.w(
                    Base64Decoder.decode(byteArrayOf(), 167),
                    StringDecoder.decode(byteArrayOf(), 34) + rootView +
                        Base64Decoder.decode(byteArrayOf(), 24) + startView +
                        Base64Decoder.decode(byteArrayOf(), 21) + endView
                )
                continue
            }

            if (delay < 0) {
                Log.w(
                    Base64Decoder.decode(byteArrayOf(), 43),
                    Base64Decoder.decode(byteArrayOf(), 168) + delay
                )
                continue
            }

            val rootLocation: IntArray = IntArray(2)
            val startLocation: IntArray = IntArray(2)
            val endLocation: IntArray = IntArray(2)

            rootView.getLocationInWindow(rootLocation)
            startView.getLocationInWindow(startLocation)
            endView.getLocationInWindow(endLocation)

            // Window coordinates are made relative to the root: a root at (0, 100) and a start
            // view at (20, 300) give a start bound at (20, 200).
            val startBound: Bounds = Bounds(
                startLocation[0] - rootLocation[0],
                startLocation[1] - rootLocation[1],
                startView.width,
                startView.height
            )
            val endBound: Bounds = Bounds(
                endLocation[0] - rootLocation[0],
                endLocation[1] - rootLocation[1],
                endView.width,
                endView.height
            )

            // 创建一个 ImageView 来显示图标动画
            val imageView: ImageView = ImageView(rootView.getContext())
            // DrawableProvider is checked first, so an ImageView that also implements it shows the
            // provider's drawable; any other view only lends its background.
            if (startView is DrawableProvider) {
                imageView.setImageDrawable((startView as DrawableProvider).drawable)
            } else if (startView is ImageView) { // 设置图标为 ImageView 的图片
                imageView.setImageDrawable(startView.getDrawable())
            } else {
                imageView.background = startView.background
            }

            // 设置 ImageView 的初始大小和位置
            imageView.x = startBound.x.toFloat()
            imageView.y = startBound.y.toFloat()

            // 将图标动画视图添加到根视图
            val params: ViewGroup.LayoutParams =
                ViewGroup.LayoutParams(startBound.width, startBound.height)
            // The overlay starts at the start view's frame and is a new child for each copy, so
            // count overlays are added to the root.
            rootView.addView(imageView, params)

            val mOwner =
                TaskData.obtain(startView.getContext())

            // When TaskData.obtain returns null, no driver is started for this copy.
            mOwner?.let {
                // 延迟 delay 后，在 800ms 内执行从 0 到 1 的插值动画
                val helper = ValueAnimatorDriver(
                    mOwner,
                    OverlayAttachAction(
                        mOwner,
                        curListener,
                        imageView,
                        startBound,
                        endBound,
                        rootView,
                        delay
                    )
                )

                // The driver waits delay ms, then animates from 0 to 1 over 800 ms with an
                // accelerate-decelerate curve.
                helper.startWithDelay(
                    delay,
                    800,
                    AccelerateDecelerateInterpolator(),
                    0f,
                    1f
                )
            }
        }
    }

    /**
     * Bounds are compared on all four fields. Because those fields are mutable, changing one after
     * storing a Bounds in a hash-based collection stops it being found there.
     */
    class Bounds(var x: Int, var y: Int, var width: Int, var height: Int) {
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o == null || javaClass != o::class.java) return false
            val bounds = o as Bounds
            return x == bounds.x && y == bounds.y && width == bounds.width && height == bounds.height
        }

        override fun hashCode(): Int {
            var result: Int = x
            result = 31 * result + y
            result = 31 * result + width
            result = 31 * result + height
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(Base64Decoder.decode(byteArrayOf(), 124)).append(x)
                .append(Base64Decoder.decode(byteArrayOf(), 5)).append(y)
                .append(Base64Decoder.decode(byteArrayOf(), 169)).append(width)
                .append(StringDecoder.decode(byteArrayOf(), 128)).append(height)
            return SpanHelper.appendDecoded(byteArrayOf(), 126, builder)
        }
    }

    interface TransitionListener {
        fun onStart(animation: Animator)
        fun onEnd(animation: Animator)
        fun update(value: Float)
    }

    interface DrawableProvider {
        val drawable: Drawable
    }
}
