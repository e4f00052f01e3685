package app.lib.common.flow.window.layout

import android.content.res.Resources
import android.view.ViewGroup

/** Sizes of the flow's windows: they fill the screen. */
object FlowAction {
    fun boundsMargin(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    fun provideScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
