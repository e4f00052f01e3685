package lib.view.image.util

import android.widget.ImageView

/** Shows the drawable [resId] in this image view. */
fun ImageView.setImage(resId: Int) = setImageResource(resId)
