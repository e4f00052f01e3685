/*
 * A button whose text size follows a shared scale through a TextViewScaler built from its own XML
 * attributes. It subscribes to scale changes while attached to a window and disconnects on detach,
 * so the scaler observes only as long as the view is on screen.
 */
package com.tz.gg.kits.textscale

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatButton
import app.textscale.view.TextScaler as TextViewScaler

/**
 * 支持字号伸缩的按钮.
 *
 * @see TextViewScaler
 */
class TextScaleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    val textScaler = TextViewScaler(this, context, attrs, defStyleAttr)


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Skipped in the layout editor preview, so observation only runs on a real window.
        if (!isInEditMode) {
            textScaler.observeScale()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (!isInEditMode) {
            textScaler.disconnect()
        }
    }

    fun setBaseTextSize(value: Float) {
        textScaler.setBaseTextSize(value, TypedValue.COMPLEX_UNIT_SP)
    }
}
