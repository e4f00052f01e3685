package app.base.core.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** A list divider: [dividerDrawable] drawn with [insets] pixels left free at both ends. */
class DividerInset(private val insets: Int) : Drawable() {
    var dividerDrawable: Drawable? = null

    override fun draw(canvas: Canvas) {
        dividerDrawable?.apply {
            val outer = this@DividerInset.bounds
            setBounds(outer.left + insets, outer.top, outer.right - insets, outer.bottom)
            draw(canvas)
        }
    }

    override fun getIntrinsicHeight(): Int = dividerDrawable?.intrinsicHeight?.takeIf { it > 0 } ?: 1

    override fun setAlpha(alpha: Int) {
        dividerDrawable?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        dividerDrawable?.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
