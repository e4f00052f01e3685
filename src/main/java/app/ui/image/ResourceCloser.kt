package app.ui.image

import android.widget.ImageView

object ResourceCloser {
    /** Icons given by their drawable id. */
    object IntOrder {
        fun setIcon(view: ImageView, resId: Int) {
            view.setImageResource(resId)
        }
    }
}
