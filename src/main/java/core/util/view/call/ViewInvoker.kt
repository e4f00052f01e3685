package core.util.view.call

import StringDecryptor.StringDecryptor.StringDecoder
import android.view.View

object ViewInvoker {
    /** Calls the view's method whose name is the hidden string [bytes]/[key] with [value]. */
    fun invokeWithInt(bytes: ByteArray, key: Int, view: View, value: Int) {
        view.javaClass.getMethod(StringDecoder.decode(bytes, key), Int::class.javaPrimitiveType).invoke(view, value)
    }
}
