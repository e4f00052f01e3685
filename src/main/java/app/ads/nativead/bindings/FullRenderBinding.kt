package app.ads.nativead.bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.binding.PlainBinding
import com.airbnb.lottie.LottieAnimationView
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/full_render. */
class FullRenderBinding(root: View) : PlainBinding(root) {
    val videocontainer: FrameLayout = root.findViewById(R.id.videocontainer)
    val imgMain: ImageView = root.findViewById(R.id.img_main)
    val appIconFull: ImageView = root.findViewById(R.id.app_icon_full)
    val appName: TextView = root.findViewById(R.id.app_name)
    val description: TextView = root.findViewById(R.id.description)
    val btnInstall: TextView = root.findViewById(R.id.btn_install)
    val animationView: LottieAnimationView = root.findViewById(R.id.animation_view)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FullRenderBinding {
            return FullRenderBinding(inflateRoot(inflater, R.layout.full_render, parent, attach))
        }
    }
}
