package app.ui.dialog.vest.action

import android.view.View
import app.ads.cache.EventBroadcaster
import app.codec.base64.Base64Decoder
import app.module.shared.common.binding.WithdrawCashBinding
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog

/**
 * Compares a decoded string with the current copy-button text,
 * then logs an event and dismisses the withdraw cash dialog.
 */
class WithdrawCashCopyListener(private val dialog: WithdrawCashDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        val copyId = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 48)
        val binding = dialog.binding as WithdrawCashBinding
        val buttonText = binding.confirmButton.text
        val equal = copyId == buttonText
        EventBroadcaster.instance.log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 132))
        dialog.dismiss()
    }
}
