package app.ui.drawable

import android.content.Context
import android.graphics.drawable.GradientDrawable

/** A plain background in [color]; callers round its corners through cornerRadius. */
class GuideBackgroundDrawable(orientation: Orientation?, color: Int) : GradientDrawable(orientation, null) {
    init {
        setColor(color)
    }

    constructor(context: Context, color: Int) : this(null as Orientation?, color)
}
