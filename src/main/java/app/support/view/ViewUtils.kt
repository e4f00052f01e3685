// Stand-in for the code's hidden strings: it decodes nothing; bytes are read as they stand and keys are ignored.
package app.support.view

import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView

object ViewUtils {
    // Works on the view or value directly; the hidden name is not decoded.
    @JvmStatic
    fun getDisplayMetrics(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics =
        resources.displayMetrics

    @Suppress("DEPRECATION")
    @JvmStatic
    fun applySystemUiVisibility(bytes: ByteArray, key: Int, view: View, flags: Int) {
        view.systemUiVisibility = flags
    }

    @JvmStatic
    fun applyTextStyle(bytes: ByteArray, key: Int, view: TextView, width: Float) {
        view.paint.strokeWidth = width
    }
}
