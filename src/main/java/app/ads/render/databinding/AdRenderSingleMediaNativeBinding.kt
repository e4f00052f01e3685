package app.ads.render.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/ad_render_single_media_native. */
class AdRenderSingleMediaNativeBinding(root: View) : PlainBinding(root) {
    val mainImage: ImageView = root.findViewById(R.id.main_image)
    val mediaContainer: FrameLayout = root.findViewById(R.id.media_container)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): AdRenderSingleMediaNativeBinding {
            return AdRenderSingleMediaNativeBinding(inflateRoot(inflater, R.layout.ad_render_single_media_native, parent, attach))
        }
    }
}
