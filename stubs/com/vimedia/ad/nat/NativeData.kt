// Stand-in for the vimedia mediation SDK's NativeData (ad SDK, not on Maven Central): a native ad whose view is a plain
// solid view with the word "Ad"; a click on it is reported to the SDK listener. It never pays or grants anything.
package com.vimedia.ad.nat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam

class NativeData(private val param: ADParam) {
    val mIconUrl: String? = null
    val mLogoBitmap: Bitmap? = null
    val mImageList: List<String>? = null
    val renderType: String? = null

    fun oo0oOo(): String? = "Ad"

    fun oO0oOoOo(): String? = ""

    fun oooo00(): String? = null

    /** The ad's view: a solid view with the word "Ad" (made on the application's context, as the SDK does). */
    fun O00ooo0O(): View? = TextView(Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context).apply {
        text = "Ad"
        setBackgroundColor(Color.LTGRAY)
    }

    /** Registers the views of [container] that report a click. */
    fun oOOoooOO(container: ViewGroup, clickViews: List<View>?, params: ViewGroup.LayoutParams) {
        val click = View.OnClickListener { ADManager.getInstance().listener?.oooo00(param) }
        (clickViews ?: listOf(container)).forEach { it.setOnClickListener(click) }
    }
}
