package app.core.ui.widget.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper

/** Draws the drawable it wraps, with [size] as its intrinsic height (-1: none). */
class WrapperDrawable(drawable: Drawable) : DrawableWrapper(drawable) {
    var size: Int = -1

    override fun getIntrinsicHeight(): Int = size
}
