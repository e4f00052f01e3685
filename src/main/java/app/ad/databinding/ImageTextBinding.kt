package app.ad.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/image_text. */
class ImageTextBinding(root: View) : PlainBinding(root) {
    val headline: TextView = root.findViewById(R.id.headline)
    val mainImage: ImageView = root.findViewById(R.id.main_image)
    val mediaContainer: FrameLayout = root.findViewById(R.id.media_container)
    val description: TextView = root.findViewById(R.id.description)
    val title: TextView = root.findViewById(R.id.title)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ImageTextBinding {
            return ImageTextBinding(inflateRoot(inflater, R.layout.image_text, parent, attach))
        }
    }
}
