// Stand-in for the code's hidden strings: it decodes nothing; bytes are read as they stand and keys are ignored.
package com.app.support.text

import android.text.Spannable
import android.text.style.ForegroundColorSpan

object TextHelper {
    @JvmStatic
    fun setColorSpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        text.setSpan(ForegroundColorSpan(color), start, end, flags)
    }

    @JvmStatic
    fun appendDecrypted(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()
}
