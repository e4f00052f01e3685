package app.common.display

import android.content.res.Resources
import android.view.WindowManager

/** Display measures used to size windows and dialogs. */
object FlowAction {
    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    /** Reward dialogs open with the platform's dialog animation and dim what lies behind. */
    fun dialogWindowAnim(): Int = android.R.style.Animation_Dialog

    fun dialogWindowFlags(): Int = WindowManager.LayoutParams.FLAG_DIM_BEHIND
}
