/*
 * Shows one ad child that is laid out at a fixed content size and then scaled to fill the
 * container's width, or falls back to plain FrameLayout behaviour when scale mode is off.
 * onMeasure works out the scale factor and the container height and stores the factor in scale.
 * onLayout then centres the unscaled child and applies that factor. Layout therefore depends on a
 * measure pass having run first.
 */
package com.vellafen.apiimpl.ad.widget

import android.content.Context
import android.widget.FrameLayout
import app.util.cipher.StringCipher

class AdContainerLayout(context: Context) : FrameLayout(context, null, 0) {

    var mode: Int = 0
    var contentWidth: Int = 0
    var contentHeight: Int = 0
    /**
     * Overwritten on every scale-mode measure and read back in onLayout.
     */
    var scale: Float = 1f

    // Mode 4 scales the single child from its content size to fit the available width
    fun isScaleMode(): Boolean {
        // Requiring positive sizes also keeps onMeasure from dividing by a zero contentWidth.
        return mode == 4 && contentWidth > 0 && contentHeight > 0
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (isScaleMode()) {
            val content = getChildAt(0) ?: return
            val w = right - left
            val h = bottom - top
            val contentAreaWidth = w - paddingStart - paddingEnd
            val contentAreaHeight = h - paddingTop - paddingBottom
            // With a 1080px content area and a contentWidth of 360, extraHorizontal is -720 and
            // half is -360, so the child spans 360..720. Scaled by 3 around its default centre
            // pivot, it covers 0..1080.
            val extraHorizontal = contentWidth - contentAreaWidth
            val extraVertical = contentHeight - contentAreaHeight
            val halfExtraWidth = extraHorizontal / 2
            val halfExtraHeight = extraVertical / 2
            val contentLeft = paddingStart + (0 - halfExtraWidth)
            val contentRight = w + halfExtraWidth - paddingEnd
            val contentTop = paddingTop + (0 - halfExtraHeight)
            val contentBottom = h + halfExtraHeight - paddingBottom
            content.scaleX = scale
            content.scaleY = scale
            content.layout(contentLeft, contentTop, contentRight, contentBottom)
        } else {
            super.onLayout(changed, left, top, right, bottom)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isScaleMode()) {
            // If there is no child, the view is measured as a plain FrameLayout.
            val content = getChildAt(0) ?: return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            val defaultWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
            val minWidth = paddingStart + paddingEnd
            val scaledMinWidth = defaultWidth - minWidth
            // For example, a width of 1080 with no padding and content of 360x640 gives a factor
            // of 3 and a measured height of 1920.
            val factor = scaledMinWidth / contentWidth.toFloat()
            scale = factor

            val minHeight = (contentHeight * factor).toInt() + (paddingTop + paddingBottom)
            setMeasuredDimension(defaultWidth, minHeight)
            // The child keeps its unscaled size; its visible size comes only from scaleX and
            // scaleY.
            val widthSpec = MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY)
            val heightSpec = MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY)
            content.measure(widthSpec, heightSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    companion object {
        init {
            StringCipher.decode(
                byteArrayOf(),
                250
            )
        }
    }
}
