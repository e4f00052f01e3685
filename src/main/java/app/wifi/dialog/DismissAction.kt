/*
 * Click handler that reports an event through EventBroadcaster and then closes the given
 * WifiPasswordDialog.
 */
package app.wifi.dialog

import android.view.View
import app.ads.cache.EventBroadcaster
import app.codec.base64.Base64Decoder

class DismissAction(private val dialog: WifiPasswordDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        EventBroadcaster.log(Base64Decoder.decode(byteArrayOf(), 30))
        dialog.dismiss()
    }
}
