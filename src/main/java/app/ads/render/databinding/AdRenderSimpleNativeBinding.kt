package app.ads.render.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/ad_render_simple_native. */
class AdRenderSimpleNativeBinding(root: View) : PlainBinding(root) {
    val headline: TextView = root.findViewById(R.id.headline)
    val mainImage: ImageView = root.findViewById(R.id.main_image)
    val description: TextView = root.findViewById(R.id.description)
    val mediaContainer: FrameLayout = root.findViewById(R.id.media_container)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): AdRenderSimpleNativeBinding {
            return AdRenderSimpleNativeBinding(inflateRoot(inflater, R.layout.ad_render_simple_native, parent, attach))
        }
    }
}
