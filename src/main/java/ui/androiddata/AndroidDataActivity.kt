/*
 * Shows a tap-to-dismiss screen whose description is a decoded message. If a decoded color parses
 * to a non-zero value and a decoded target word occurs in the message, that word's first
 * occurrence is enlarged, colored and bolded. Otherwise the message is shown plain.
 */
package ui.androiddata

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import common.module.data.R
import common.util.codec.text.core.EncodedText
import app.text.SpanHelper
import StringDecryptor.StringDecryptor.StringDecoder

@Route(path = "/rp/androidData")
class AndroidDataActivity : Activity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(getDrawable(R.drawable.shape_android_data_activity))
        setContentView(R.layout.dialog_android_data_activity)
        // A tap anywhere on the root layout closes the activity.
        findViewById<RelativeLayout>(R.id.root_layout).setOnClickListener {
            finish()
        }
        val desc = findViewById<TextView>(R.id.desc)
        val string = EncodedText.decode(byteArrayOf(), 227)
        val targetWord = StringDecoder.decode(byteArrayOf(), 255)
        // Color.parseColor throws IllegalArgumentException for an unparseable string. The non-zero
        // check below only excludes a color that parses to 0, such as #00000000.
        val parseColor =
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 98))
        val s = SpannableString(string)
        if (parseColor != 0) {
            // Only the first match is styled, so for a word of length 4 found at index 10 every
            // span covers [10, 14).
            val indexOf = string.indexOf(targetWord)
            if (indexOf >= 0) {
                // With dip set to true the size is 22 density-independent pixels. All three spans
                // share one exclusive-exclusive range, so text inserted at either edge gets none
                // of them.
                s.setSpan(
                    AbsoluteSizeSpan(22, true),
                    indexOf,
                    indexOf + targetWord.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                SpanHelper.setColorSpan(
                    parseColor,
                    s,
                    indexOf,
                    indexOf + targetWord.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                SpanHelper.setStyleSpan(
                    Typeface.BOLD,
                    s,
                    indexOf,
                    indexOf + targetWord.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        desc.text = s
    }
}
