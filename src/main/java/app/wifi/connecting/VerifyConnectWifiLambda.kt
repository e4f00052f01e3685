/*
 * Checks whether the device ended up on the requested network: it reads the current connect info,
 * logs the current and requested SSIDs, then reports connected or an authentication error to the
 * dialog and finishes the connection accordingly.
 */
package app.wifi.connecting

import app.codec.base64.Base64Decoder
import app.network.model.WifiInfo2
import app.diagnostics.AppLog as LogHelper
import app.ui.common.ToastUtils
import com.vellafen.peldenia.manager.network.ConnectInfo
import StringDecryptor.StringDecryptor.StringDecoder

internal suspend fun ConnectingViewModel.verifyConnectWifiLambda(
    wifiItem: WifiInfo2,
    connectionState: WifiConnectingDialog
) {

    val info = repository.wifiData.getConnectInfo()
    LogHelper.log(
        StringDecoder.decode(byteArrayOf(), 118), StringDecoder.decode(byteArrayOf(), 113) + info.ssid
                + Base64Decoder.decode(byteArrayOf(), 197) + wifiItem.ssid
    )
    // Success needs both the Wi-Fi network type and an exact SSID match; any other network type
    // counts as an authentication failure.
    if (info.networkType ==
        ConnectInfo.NetworkType.WIFI &&
        info.ssid == wifiItem.ssid
    ) {
        ToastUtils.showToast(StringDecoder.decode(byteArrayOf(), 56))
        // state code of NetworkState.CONNECTED
        connectionState.setResult(2)
        connectFinish(connectionState, true)
    } else {
        ToastUtils.showToast(Base64Decoder.decode(byteArrayOf(), 198))
        // state code of NetworkState.ERROR_AUTHENTICATING
        connectionState.setResult(4)
        connectFinish(connectionState, false)
    }
}
