/*
 * Turns the tab's arrow back to the down icon when its popup closes; nothing happens if the tab
 * has no arrow.
 */
package app.cleanup.popup

import android.widget.PopupWindow
import app.cleanup.module.R
import com.vellafen.module.widget.TxTab

class TabDismissListener(val tab: TxTab) :
    PopupWindow.OnDismissListener {

    override fun onDismiss() {
        tab.arrowIcon?.setBackgroundResource(R.drawable.cleanup_icon_arrow_down_white)
    }
}
