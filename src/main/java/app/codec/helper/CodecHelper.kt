// Stand-in for the code's hidden strings: it decodes nothing; bytes are read as they stand and keys are ignored.
package app.codec.helper

import android.content.res.Resources
import android.util.DisplayMetrics

object CodecHelper {
    // Works on the view or value directly; the hidden name is not decoded.
    @JvmStatic
    fun resolveMetrics(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics =
        resources.displayMetrics
}
