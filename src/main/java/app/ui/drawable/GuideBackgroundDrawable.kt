package app.ui.drawable

import android.graphics.drawable.GradientDrawable

/** A plain background in [color]; callers round its corners through cornerRadius. */
class GuideBackgroundDrawable(orientation: Orientation?, color: Int) : GradientDrawable(orientation, null) {
    init {
        setColor(color)
    }
}
