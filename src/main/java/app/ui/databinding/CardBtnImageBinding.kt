package app.ui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/card_btn_image (the image card template). */
class CardBtnImageBinding(root: View) : PlainBinding(root) {
    val mainImage: ImageView = root.findViewById(R.id.main_image)
    val headlineView: TextView = root.findViewById(R.id.headline_view)
    val descriptionView: TextView = root.findViewById(R.id.description_view)
    val mediaContainer: ViewGroup = root.findViewById(R.id.media_container)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): CardBtnImageBinding {
            return CardBtnImageBinding(inflateRoot(inflater, R.layout.card_btn_image, parent, attach))
        }
    }
}
