// Stand-in for the code's hidden strings: it decodes nothing; bytes are read as they stand and keys are ignored.
package com.protect.calls.core

import android.view.View

object MethodInvoker {
    // Works on the view or value directly; the hidden name is not decoded.
    @Suppress("DEPRECATION")
    @JvmStatic
    fun invoke(bytes: ByteArray, key: Int, view: View, flags: Int) {
        view.systemUiVisibility = flags
    }
}
