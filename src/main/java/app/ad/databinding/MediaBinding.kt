package app.ad.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/media. */
class MediaBinding(root: View) : PlainBinding(root) {
    val headline: TextView = root.findViewById(R.id.headline)
    val mainImage: ImageView = root.findViewById(R.id.main_image)
    val description: TextView = root.findViewById(R.id.description)
    val mediaContainer: FrameLayout = root.findViewById(R.id.media_container)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): MediaBinding {
            return MediaBinding(inflateRoot(inflater, R.layout.media, parent, attach))
        }
    }
}
