/*
 * Turns an ad result callback into a success or failure Outcome on the view model's adLoaded
 * value, logging each case.
 */
package app.wifi.ap.permission

import app.base.ui.core.list.state.WifiApEvent.Outcome
import app.codec.base64.Base64Decoder
import support.result.callback.AdResult
import support.result.callback.Callback2
import app.crypto.StringDecryptor

class ResultObserver(val owner: WifiApViewModel) : Callback2<AdResult?> {

    override fun onResult(r: AdResult?) {
        // A null result is only logged, and adLoaded keeps its previous value.
        if (r == null) {
            owner.logger.error(Base64Decoder.decode(byteArrayOf(), 226))
            return
        }
        when (r.code) {
            // -1 is the success result code
            -1 -> {
                owner.logger.info(Base64Decoder.decode(byteArrayOf(), 172))
                owner.adLoaded.value = Outcome(true)
            }
            else -> {
                // Every other code, zero included, is logged with the code appended and published
                // as Outcome(false).
                owner.logger.error(StringDecryptor.decode(byteArrayOf(), 67) + r.code + ")")
                owner.adLoaded.value = Outcome(false)
            }
        }
    }

}
