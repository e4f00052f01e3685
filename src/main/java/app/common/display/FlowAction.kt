package app.common.display

import android.content.res.Resources

/** Display measures used to size windows and dialogs. */
object FlowAction {
    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
