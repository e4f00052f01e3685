/*
 * A solid-color drawable whose intrinsic height is fixed at 2 pixels.
 */
package app.cache.pages

import android.graphics.drawable.ColorDrawable

/**
 * description ：一个纯色的drawable，固有高度为2px
 */
internal class FixedHeightColorDrawable(color: Int) :
    ColorDrawable(color) {

    override fun getIntrinsicHeight(): Int {
        return 2
    }
}
