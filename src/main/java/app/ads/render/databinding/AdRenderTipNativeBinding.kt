package app.ads.render.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/ad_render_tip_native. */
class AdRenderTipNativeBinding(root: View) : PlainBinding(root) {
    val clickTarget: TextView = root.findViewById(R.id.click_target)
    val headline: TextView = root.findViewById(R.id.headline)
    val icon: ImageView = root.findViewById(R.id.icon)
    val mainImage: ImageView = root.findViewById(R.id.main_image)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): AdRenderTipNativeBinding {
            return AdRenderTipNativeBinding(inflateRoot(inflater, R.layout.ad_render_tip_native, parent, attach))
        }
    }
}
