/*
 * Handles the close tap on the money task dialog. Unlike the ad path's status-6 branch, it leaves
 * the result code unchanged and calls plain dismiss.
 */
package app.ui.dialog.vest.action

import android.view.View
import app.ads.cache.EventBroadcaster
import app.codec.base64.Base64Decoder
import com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog

/**
 * Logs an event, then dismisses the money task dialog.
 */
class MoneyTaskCloseListener(private val dialog: MoneyTaskDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        EventBroadcaster.instance.log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 178))
        dialog.dismiss()
    }
}
