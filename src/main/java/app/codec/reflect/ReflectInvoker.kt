// Stand-in for the code's hidden strings: it decodes nothing; bytes are read as they stand and keys are ignored.
package app.codec.reflect

import android.content.res.Resources
import android.util.DisplayMetrics

object ReflectInvoker {
    // Works on the view or value directly; the hidden name is not decoded.
    @JvmStatic
    fun displayMetrics(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics =
        resources.displayMetrics
}
