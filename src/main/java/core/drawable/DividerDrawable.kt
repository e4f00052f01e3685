package core.drawable

import android.graphics.drawable.GradientDrawable

/** A clear divider [size] pixels wide and high. */
class DividerDrawable(size: Int) : GradientDrawable() {
    init {
        setSize(size, size)
    }
}
