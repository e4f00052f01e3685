/*
 * Binds an image URL to an ImageView through Glide, cross-fading the result in over a light grey
 * placeholder.
 */
package app.cache.pages

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import app.base.glide.TransitionFactories
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class ImageUrlTarget(
    var item: String
) : ViewBinder() {
    /**
     * Because item is a var, changing it and binding again loads the new URL.
     */
    override fun bind(view: View) {
        // Throws ClassCastException if the bound view is not an ImageView.
        val imageView = view as ImageView
        Glide.with(imageView)
            .load(item)
            .transition(
                DrawableTransitionOptions.with(TransitionFactories.crossFade)
            )
            .placeholder(ColorDrawable(0xFFF2F2F2.toInt()))
            .into(imageView)
    }
}
