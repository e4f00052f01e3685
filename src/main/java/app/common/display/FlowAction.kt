package app.common.display

import android.content.res.Resources
import com.wcpandroidvce.pkctsapple.R

/** Display measures used to size windows and dialogs. */
object FlowAction {
    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    /** The theme of the dialogs that rise from the bottom. */
    fun theme(): Int = R.style.WifiDialogBottom2Top
}
