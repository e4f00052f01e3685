/*
 * Loads the image for imageUrl through ImageViewLoader once per URL, timed by layout. setImageUrl
 * clears the requested flag and asks for a new layout, and the next onLayout claims the flag and
 * starts one sized load.
 */
package com.vellafen.apiimpl.ad.widget

import android.content.Context
import android.content.res.Resources
import androidx.appcompat.widget.AppCompatImageView
import app.image.view.ImageViewLoader
import StringDecryptor.StringDecryptor.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

class AdImageView(
    context: Context,
) : AppCompatImageView(context, null, 0) {

    @JvmField
    var imageUrl: String = ""
    /**
     * compareAndSet in onLayout lets only the first layout after a URL change start a load.
     */
    val requested: AtomicBoolean = AtomicBoolean(false)

    fun setImageUrl(url: String) {
        if (url != imageUrl) {
            imageUrl = url
            requested.set(false)
            requestLayout()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val w = right - left
        val h = bottom - top

        if (imageUrl.isNotEmpty() && requested.compareAndSet(false, true)) {
            // This branch runs only when both sides are non-positive; at density 3 it requests
            // 1080x1920 px, with +0.5f rounding to the nearest pixel.
            val targetSide = if (w <= 0 && h <= 0) {
                // Not laid out yet: request a default 360x640 dp image
                val width = (V_WIDTH * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                val height = (V_HEIGHT * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                ImageViewLoader.instance.loadSized(this, imageUrl, 0, width, height)
                return
            } else {
                // When the view has a size, it asks for a square of the longer side, e.g. 300x500
                // becomes 500x500.
                max(w, h)
            }
            ImageViewLoader.instance.loadSized(this, imageUrl, 0, targetSide, targetSide)

        }
    }

    companion object {
        const val V_WIDTH: Float = 360f
        const val V_HEIGHT: Float = 640f

        init {
            StringDecoder.decode(byteArrayOf(), 130)
        }
    }
}
