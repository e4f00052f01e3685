/*
 * Handles the close tap on the withdraw cash dialog. The event is logged before dismissal, and the
 * result code is left untouched.
 */
package app.ui.dialog.vest.action

import android.view.View
import app.ads.cache.EventBroadcaster
import app.codec.base64.Base64Decoder
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog

/**
 * Logs an event, then dismisses the withdraw cash dialog.
 */
class WithdrawCashCloseListener(private val dialog: WithdrawCashDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        EventBroadcaster.instance.log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 169))
        dialog.dismiss()
    }
}
