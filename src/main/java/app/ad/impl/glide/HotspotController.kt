/*
 * Loads an image model into an ImageView through an image-request builder and applies the caller's
 * size, placeholder and error drawables to the request. Both load and preload go through
 * loadIntoView, which creates the request, hands it to a configuration block, then prepares it and
 * targets the view. The two entry points differ only in that load disables animation while preload
 * disables transitions.
 */
package app.ad.impl.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.image.view.ViewLoader
import app.image.glide.BaseBindingDialogFragment
import app.image.glide.ImageRequest

class HotspotController : ViewLoader {

    companion object {
        /**
         * Override is applied only when both dimensions are positive, so width 200 with height 0
         * leaves the source size unchanged. A resource id of 0 for placeholder or error means none
         * was given, and SceneParams.api_icon_image_empty is used in its place, so every request
         * ends up with both drawables set.
         */
        private fun applySizeAndPlaceholders(
            controller: HotspotController,
            request: ImageRequest<Drawable>,
            width: Int,
            height: Int,
            placeholderRes: Int,
            errorRes: Int
        ) {
            val request = request
            val width = width
            if (width > 0) {
                val height = height
                if (height > 0) {
                    request.override(width, height)
                }
            }
            if (placeholderRes != 0) {
                val id = placeholderRes
                request.placeholder(id)
            } else {
                val id = SceneParams.api_icon_image_empty
                request.placeholder(id)
            }
            if (errorRes != 0) {
                val id = errorRes
                request.error(id)
            } else {
                val id = SceneParams.api_icon_image_empty
                request.error(id)
            }
        }
    }

    /**
     * Always returns true, because the request is handed off to the image library and no failure
     * is reported back here.
     */
    override fun load(view: ImageView, model: Any, placeholderRes: Int, errorRes: Int, width: Int, height: Int): Boolean {
        loadIntoView(view, model) { request, _ ->
            applySizeAndPlaceholders(this@HotspotController, request, width, height, placeholderRes, errorRes)
            request.dontAnimate()
            Unit
        }
        return true
    }

    /**
     * Same configuration as load except dontTransition replaces dontAnimate, and it also always
     * returns true.
     */
    override fun preload(view: ImageView, model: Any, placeholderRes: Int, errorRes: Int, width: Int, height: Int): Boolean {
        loadIntoView(view, model) { request, _ ->
            applySizeAndPlaceholders(this@HotspotController, request, width, height, placeholderRes, errorRes)
            request.dontTransition()
            Unit
        }
        return true
    }

    /**
     * The block receives the same request object twice, so either parameter can be used to
     * configure it.
     */
    fun loadIntoView(view: ImageView, model: Any?, block: (ImageRequest<Drawable>, ImageRequest<Drawable>) -> Unit) {
        val request = BaseBindingDialogFragment.with(view.context).load(model)
        block(request, request)
        // prepare runs after the block so that it sees the override, placeholder and error
        // settings before into starts the load.
        request.prepare()
        request.into(view)
    }
}
