/*
 * A text view that scales its font size the same way as the button: a TextViewScaler built from
 * the view's attributes starts observing scale on attach and disconnects on detach. Both steps are
 * skipped in editor preview, and attach and detach each write a debug log line.
 */
package com.tz.gg.kits.textscale

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatTextView
import app.textscale.log.ScaleLog
import app.textscale.view.TextScaler as TextViewScaler
import app.codec.text.TextDecoder
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * 支持字号伸缩的文本.
 */
class TextScaleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    /**
     * Built during construction so it can read the XML attributes; it therefore already exists
     * when onAttachedToWindow calls observeScale.
     */
    val textScaler = TextViewScaler(this, context, attrs, defStyle)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ScaleLog.logDebug(StringDecoder.decode(byteArrayOf(), 85), StringDecoder.decode(byteArrayOf(), 170))
        if (!isInEditMode) {
            textScaler.observeScale()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ScaleLog.logDebug(TextDecoder.decode(byteArrayOf(), 137), TextDecoder.decode(byteArrayOf(), 162))
        if (!isInEditMode) {
            textScaler.disconnect()
        }
    }

    fun setBaseTextSize(value: Float) {
        textScaler.setBaseTextSize(value, TypedValue.COMPLEX_UNIT_SP)
    }
    companion object {
        init {
            // Decodes a string when the class is loaded; the result is not used.
            StringDecoder.decode(byteArrayOf(), 19)
        }
    }
}
