/*
 * Callback taking an integer network state. It logs each value and, when the value is 2, posts
 * true to the detail state's finishEvent.
 */
package app.wifi.viewmodel.connect

import app.codec.base64.Base64Decoder
import app.diagnostics.AppLog as LogHelper
import com.vellafen.peldenia.manager.network.NetworkState
import StringDecryptor.StringDecryptor.StringDecoder

class NetworkStateObserver(private val state: WifiDetailState) :
        (Int) -> Unit {

        override fun invoke(networkState: Int) {
            LogHelper.log(
                Base64Decoder.decode(byteArrayOf(), 150),
                StringDecoder.decode(byteArrayOf(), 50) + networkState
            )
            val networkState3 = NetworkState.CONNECTED
            // Only 2 triggers finishing; every other state is only logged.
            if (networkState == 2) {
                state.finishEvent.postValue(true)
            }
        }
    }
