package app.ui.detail

import android.view.View
import android.widget.ImageView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

class GalleryBinding2(root: View) : PlainBinding(root) {
    @JvmField
    val imageView: ImageView = root.findViewById(R.id.imageView)

    @JvmField
    val overlay: View = root.findViewById(R.id.overlay)

    init {
        setRootTag(root)
    }
}
