package core.ui

import android.content.res.Resources

/** Sizes of the flow (flex) lists. */
object FlowAction {
    /** Gap between two items of a flow list: 8dp. */
    fun dividerSize(): Int = (8 * Resources.getSystem().displayMetrics.density).toInt()
}
