/*
 * Waits out a connection timeout, publishing elapsed time as a percentage to _progress each
 * second, then reports the timeout result and finishes the connection as failed.
 */
package app.wifi.connecting

import app.codec.base64.Base64Decoder
import app.diagnostics.AppLog as LogHelper
import app.ui.common.ToastUtils
import kotlinx.coroutines.delay

internal suspend fun ConnectingViewModel.connectTimeoutLambda(
    connectionState: WifiConnectingDialog,
    timeoutMs: Long
) {
    val startTime = System.currentTimeMillis()

    delay(1000)

    while (true) {
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed >= timeoutMs) {
            break
        }

        // 更新进度
        val progress = (elapsed * 100f / timeoutMs)
        _progress.value = progress
        delay(1000)
    }
    LogHelper.log(Base64Decoder.decode(byteArrayOf(), 169), Base64Decoder.decode(byteArrayOf(), 19))
    ToastUtils.showToast(Base64Decoder.decode(byteArrayOf(), 164))
    // state code of NetworkState.ERROR_TIMEOUT
    connectionState.setResult(5)
    connectFinish(connectionState, false)
}
