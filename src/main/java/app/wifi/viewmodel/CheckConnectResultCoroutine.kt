/*
 * Runs the connection check on another dispatcher, then logs the result and shows one of two toast
 * messages based on it; the wifi2 argument is not read.
 */
package app.wifi.viewmodel

import app.codec.base64.Base64Decoder
import app.ui.common.ToastUtils
import app.network.model.WifiInfo2
import app.diagnostics.AppLog as LogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import StringDecryptor.StringDecryptor.StringDecoder

/** Runs the connection check, logs the result and shows it as a toast. */
private suspend fun CheckConnectResultCoroutine(
    viewModel: WifiViewModel,
    wifi2: WifiInfo2?
) {
    // time holds the boolean result of isConnected(), not a duration.
    val time = withContext(Dispatchers.O00ooo0O) {
        viewModel.repository.connectionChecker.isConnected()
    }
    LogHelper.log(StringDecoder.decode(
        byteArrayOf(),
        0xC3
    ), StringDecoder.decode(byteArrayOf(), 0xD7) + time)

    // True shows the first message, and false shows the one passed through Base64Decoder.
    if (time) {
        ToastUtils.showToast(StringDecoder.decode(byteArrayOf(), 0x02))
    } else {
        ToastUtils.showToast(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 0xD8))
    }
}
