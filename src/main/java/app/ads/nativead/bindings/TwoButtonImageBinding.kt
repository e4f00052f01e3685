package app.ads.nativead.bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/two_button_image. */
class TwoButtonImageBinding(root: View) : PlainBinding(root) {
    val videocontainer: FrameLayout = root.findViewById(R.id.videocontainer)
    val mediaImage: ImageView = root.findViewById(R.id.media_image)
    val appName: TextView = root.findViewById(R.id.app_name)
    val description: TextView = root.findViewById(R.id.description)
    val actionText: TextView = root.findViewById(R.id.action_text)
    val btnAction: TextView = root.findViewById(R.id.btn_action)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): TwoButtonImageBinding {
            return TwoButtonImageBinding(inflateRoot(inflater, R.layout.two_button_image, parent, attach))
        }
    }
}
