package app.base.core.widget.decoration

import android.graphics.Color
import android.graphics.drawable.ColorDrawable

/** A see-through divider drawable whose size is the gap [space] (px) that a divider decoration leaves between grid items. */
class SpacingDecoration(private val space: Int) : ColorDrawable(Color.TRANSPARENT) {
    override fun getIntrinsicWidth(): Int = space

    override fun getIntrinsicHeight(): Int = space
}
