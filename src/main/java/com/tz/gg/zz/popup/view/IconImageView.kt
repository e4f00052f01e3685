/*
 * An image view that decides once, at creation, whether to show itself. It shows itself only when
 * a session value read from AuthManager is empty or equals a decoded string, and otherwise it is
 * hidden. When shown, it displays the application's own launcher icon. Later changes to the
 * session value do not affect a view that already exists.
 */
package com.tz.gg.zz.popup.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import app.auth.AuthManager
import app.codec.StringCodec
import com.google.android.material.imageview.ShapeableImageView
import oo0o00O0.oO0oOOoO.oooOOo0

class IconImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShapeableImageView(context, attrs, defStyleAttr) {

    init {
        val cacheToken = AuthManager.instance.getSessionValue(oooOOo0.oo0ooO0(byteArrayOf(), 86))
        if (cacheToken.isEmpty() || cacheToken == StringCodec.decode(byteArrayOf(), 137)) {
            visibility = VISIBLE
            getAppIcon()?.let {
                setImageDrawable(it)
            }
        } else {
            visibility = GONE
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun getAppIcon(): Drawable? {
        return try {
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
            applicationInfo.loadIcon(packageManager)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
