/*
 * Shrinks this view's font until its text fits the view's width minus padding. Changes to the
 * width or the text both call fitTextSize. That method keeps the current size if the text already
 * fits, and otherwise binary-searches between minTextSize and the current size.
 */
package com.mc.cpyr.guide.view

import android.content.Context
import android.text.TextPaint
import android.util.Log
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import app.codec.base64.Base64Decoder
import StringDecryptor.StringDecryptor.StringDecoder

class AutoScaleTextView(context: Context) :
    AppCompatTextView(context, null) {
    fun fitTextSize(text: String?, parentWidth: Int) {
        if (parentWidth <= 0 || text == null || text.isEmpty()) return
        val availableWidth = parentWidth - paddingLeft - paddingRight
        Log.d(StringDecoder.decode(byteArrayOf(), 26), StringDecoder.decode(byteArrayOf(), 85) + availableWidth)
        if (viewPaint.measureText(text) <= availableWidth) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            return
        }
        var left = minTextSize
        var right = textSize
        Log.d(StringDecoder.decode(byteArrayOf(), 199), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 206) + right + Base64Decoder.decodeAndDecrypt(byteArrayOf(), 7) + left)
        // Binary search between the minimum size and the upper bound
        while (right - left > 0.5f) {
            // Each pass halves the range: with a minimum of 10 and a size of 40, the loop stops
            // after six passes at under 0.5 px.
            val temp = (left + right) / 2
            setTextSize(TypedValue.COMPLEX_UNIT_PX, temp)
            // A width equal to the available space counts as too wide, so left only moves to sizes
            // that measured narrower.
            if (viewPaint.measureText(text) >= availableWidth) {
                right = temp
            } else {
                left = temp
            }
        }
        Log.d(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 183), StringDecoder.decode(byteArrayOf(), 121) + left)
        // Applies left, which stays minTextSize if no trial size fit, even when the text still
        // overflows at that size.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, left)
    }

    /**
     * Lower bound of the search in pixels, 0 unless set.
     */
    @JvmField
    var minTextSize = 0f

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (w != oldw) {
            fitTextSize(text.toString(), w)
        }
    }

    public override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        // Before layout the width is 0, so fitTextSize returns early.
        fitTextSize(text.toString(), width)
    }

    private val viewPaint: TextPaint
        get() = paint

    fun setMinTextSize(minSize: Float) {
        minTextSize = minSize
    }

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 138)
    }
}
