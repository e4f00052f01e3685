package app.ui.dialog.vest.action

import android.view.View
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog

/**
 * Sets result -2 on the red packet dialog and dismisses it.
 */
class RedPacketCloseListener(private val dialog: RedPacketDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.setResult(-2)
        dialog.dismissAllowingStateLoss()
    }
}
