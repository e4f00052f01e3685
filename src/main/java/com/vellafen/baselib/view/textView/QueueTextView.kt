/*
 * Lays out three text views, first, second and end, in a row along the LinearLayout's orientation,
 * which is horizontal unless the XML sets one. Each view is styled from its own group of XML
 * attributes for text, color, size and style. All styling is read once in init, and after that
 * callers change the exposed views directly.
 */
package com.vellafen.baselib.view.textView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import com.vellafen.baselib.R


@SuppressLint("Recycle")
class QueueTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs, 0) {

    /**
     * Exposed so that callers can update each segment's text or style after inflation.
     */
    val firstTextView: TextView
    val secondTextView: TextView
    val endTextView: TextView

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.QueueTextView)
        val firstTextColor = typedArray.getColor(R.styleable.QueueTextView_first_textColor, resources.getColor(R.color.black))
        // getString returns null when the attribute is absent, which leaves that segment empty.
        val firstText = typedArray.getString(R.styleable.QueueTextView_first_text)
        // getDimension returns the size already converted to pixels, and 16f is used only when the
        // attribute is missing.
        val firstTextSize = typedArray.getDimension(R.styleable.QueueTextView_first_textSize, 16f)
        // The style is an int of Typeface flags that is applied to Typeface.DEFAULT below, so a
        // bold or italic request picks that variant of the default face.
        val firstTextStyle = typedArray.getInt(R.styleable.QueueTextView_first_textStyle, Typeface.NORMAL)

        val secondTextColor = typedArray.getColor(R.styleable.QueueTextView_second_textColor, resources.getColor(R.color.black))
        val secondText = typedArray.getString(R.styleable.QueueTextView_second_text)
        val secondTextSize = typedArray.getDimension(R.styleable.QueueTextView_second_textSize, 16f)
        val secondTextStyle = typedArray.getInt(R.styleable.QueueTextView_second_textStyle, Typeface.NORMAL)

        val endTextColor = typedArray.getColor(R.styleable.QueueTextView_end_textColor, resources.getColor(R.color.black))
        val endText = typedArray.getString(R.styleable.QueueTextView_end_text)
        val endTextSize = typedArray.getDimension(R.styleable.QueueTextView_end_textSize, 16f)
        val endTextStyle = typedArray.getInt(R.styleable.QueueTextView_end_textStyle, Typeface.NORMAL)


        firstTextView = TextView(context)
        firstTextView.text = firstText
        firstTextView.setTextColor(firstTextColor)
        firstTextView.textSize = firstTextSize
        firstTextView.setTypeface(Typeface.DEFAULT, firstTextStyle)

        secondTextView = TextView(context)
        secondTextView.text = secondText
        secondTextView.setTextColor(secondTextColor)
        secondTextView.textSize = secondTextSize
        secondTextView.setTypeface(Typeface.DEFAULT, secondTextStyle)

        endTextView = TextView(context)
        endTextView.text = endText
        endTextView.setTextColor(endTextColor)
        endTextView.textSize = endTextSize
        endTextView.setTypeface(Typeface.DEFAULT, endTextStyle)

        // The insertion order fixes the display order: first, then second, then end.
        addView(firstTextView)
        addView(secondTextView)
        addView(endTextView)
    }


}
