// Stand-in for the code's hidden strings: it decodes nothing; bytes are read as they stand and keys are ignored.
package core.util.view.call

import android.view.View

object ViewInvoker {
    // Works on the view or value directly; the hidden name is not decoded.
    @Suppress("DEPRECATION")
    @JvmStatic
    fun invokeWithInt(bytes: ByteArray, key: Int, view: View, flags: Int) {
        view.systemUiVisibility = flags
    }
}
