/*
 * A blank view whose height equals the top system window inset, reserving space for the status
 * bar. It stores the insets once, on the first dispatch with a positive top inset, and always
 * returns them unconsumed. When the stored top differs from the measured height it requests
 * layout, and onMeasure then uses that top inset as the height.
 */
package com.tz.gg.pipe.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import app.base.log.ErrorLogger
import app.codec.text.TextDecoder
import app.util.log.core.impl.level.LogLevel as TaskData
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * 状态栏自动统治类，界面占用status_bar的高度，填充status_bar
 * 目的就是状态栏的高度不固定，设置paddingTop不好实现时，使用该控件
 *
 * 只记录第一次收到的insets，并且不消费insets。
 */
class AutoInsetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val systemInsets = Rect()

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Once a positive top is stored, later insets are ignored; a zero top lets the next
        // dispatch overwrite all four values.
        if (systemInsets.top > 0) {
            return insets
        }
        systemInsets.left = insets.systemWindowInsetLeft
        systemInsets.top = insets.systemWindowInsetTop
        systemInsets.right = insets.systemWindowInsetRight
        systemInsets.bottom = insets.systemWindowInsetBottom
        if (TaskData.isEnabled(1)) {
            ErrorLogger.log(
                StringDecoder.decode(byteArrayOf(), 125) + systemInsets + StringDecoder.decode(byteArrayOf(), 87)
                        + hashCode() + StringDecoder.decode(byteArrayOf(), 161) + insets.isConsumed
            )
        }

        // For example, a first dispatch with top 63 against measured height 0 triggers a measure
        // pass that sets the height to 63.
        if (systemInsets.top != measuredHeight) {
            requestLayout()
        }
        return insets
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthModel = MeasureSpec.getMode(widthMeasureSpec)

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val heightModel = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(widthSize, systemInsets.top)
    }

    companion object {
        init {
            // Decodes a string when the class is loaded; the result is not used.
            TextDecoder.decode(byteArrayOf(), 119)
        }
    }
}
