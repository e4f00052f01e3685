package app.ui.dialog.vest.action

import android.view.View
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog

/**
 * Listener for the red packet dialog — identical to close behavior.
 */
class RedPacketDismissListener(private val dialog: RedPacketDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.setResult(-2)
        dialog.dismissAllowingStateLoss()
    }
}
