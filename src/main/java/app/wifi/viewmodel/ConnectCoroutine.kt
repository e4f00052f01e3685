/*
 * Runs removeConnect on the repository scope for the chosen network and logs the result it
 * returns.
 */
package app.wifi.viewmodel

import app.codec.base64.Base64Decoder
import app.network.model.WifiInfo2
import app.diagnostics.AppLog as LogHelper

suspend fun connectCoroutine(viewModel: WifiViewModel, selectedNetwork: WifiInfo2) {
    val success = viewModel.repository.scope.removeConnect(selectedNetwork)
    // The returned result is joined onto the end of the second logged string.
    LogHelper.log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 43), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 28) + success)
}
