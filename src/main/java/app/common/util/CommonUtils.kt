// Stand-in for the code's hidden strings: it decodes nothing; bytes are read as they stand and keys are ignored.
package app.common.util

import android.view.View

object CommonUtils {
    @JvmStatic
    fun newBuilder(bytes: ByteArray, key: Int, view: View): StringBuilder =
        StringBuilder().append(String(bytes, Charsets.UTF_8))
}
