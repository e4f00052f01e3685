// Stand-in for the code's hidden strings: it decodes nothing; bytes are read as they stand and keys are ignored.
package com.guard.runtime.util

import android.view.View

object RuntimeHelper {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(String(bytes, Charsets.UTF_8)).append(value)

    // Works on the view or value directly; the hidden name is not decoded.
    @Suppress("DEPRECATION")
    @JvmStatic
    fun invokeDecoded(bytes: ByteArray, key: Int, view: View, flags: Int) {
        view.systemUiVisibility = flags
    }
}
