package core.util.view.call

import StringDecryptor.StringDecryptor.StringDecoder
import android.view.View

object ViewInvoker {
    /** Applies the system UI flags [value] to [view] (the hidden string [bytes]/[key] names the call). */
    fun invokeWithInt(bytes: ByteArray, key: Int, view: View, value: Int) {
        StringDecoder.decode(bytes, key)
        view.systemUiVisibility = value
    }
}
