package app.common.display

import android.content.res.Resources
import com.wcpandroidvce.pkctsapple.R
import android.view.ViewGroup
import android.view.WindowManager

/** Display measures used to size windows and dialogs. */
object FlowAction {
    /** Margins of the flow's windows: they fill the screen. */
    fun boundsMargin(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    /** The theme of the dialogs that rise from the bottom. */
    fun theme(): Int = R.style.WifiDialogBottom2Top

    /** Reward dialogs open with the platform's dialog animation and dim what lies behind. */
    fun dialogWindowAnim(): Int = android.R.style.Animation_Dialog

    fun dialogWindowFlags(): Int = WindowManager.LayoutParams.FLAG_DIM_BEHIND

    /** Gap between two items of a flow list: 8dp. */
    fun dividerSize(): Int = (8 * Resources.getSystem().displayMetrics.density).toInt()

    /** Left and right padding of an ad box inside a page: 12dp. */
    fun sidePadding(): Int = (Resources.getSystem().displayMetrics.density * 12).toInt()

    /** Guide dialogs: white card, black text. */
    fun backgroundColorRes(): Int = android.R.color.white

    fun textColorRes(): Int = android.R.color.black
}
