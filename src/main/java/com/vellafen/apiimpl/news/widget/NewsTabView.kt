/*
 * Renders a tab label in bold while selected and in normal weight otherwise, while a scaling
 * delegate manages its text size. The delegate observes only between attach and detach, and
 * neither call is made in the layout editor.
 */
package com.vellafen.apiimpl.news.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView

import app.textscale.view.TextScaler as BaseBindingDialogFragment

class NewsTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    val delegate = BaseBindingDialogFragment(this, context, attrs, defStyle)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            delegate.observeScale()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            delegate.disconnect()
        }
    }

    fun setBaseTextSize(size: Float) {
        // Hands the size to the delegate in sp units rather than setting textSize directly.
        delegate.setBaseTextSize(size, TypedValue.COMPLEX_UNIT_SP)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            setTypeface(typeface, Typeface.BOLD)
        } else {
            // Deselecting builds a normal-style variant of the current typeface.
            setTypeface(Typeface.create(typeface, Typeface.NORMAL))
        }
    }
}
