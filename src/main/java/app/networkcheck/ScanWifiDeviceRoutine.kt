/*
 * Scans the connected Wi-Fi host for devices, publishes each device as it is found and then
 * reports the check result through onResult. Missing connection info or an empty IP reports false
 * without scanning.
 */
package app.networkcheck

import android.util.Log
import app.codec.StringCodec
import app.media.config.LabelPair

suspend fun NetworkCheckViewModel.scanWifiDevice(
    onResult: (isConnected: Boolean) -> Unit
) {
    // 默认在当前wifi网络环境中扫描
    // 如果没有已连接的wifi，则停止扫描
    val wifiInfo = connectInfo.value?.value ?: kotlin.run {
        onResult(false)
        return
    }
    val wifiHost = wifiInfo.ip
    if (wifiHost.isNullOrEmpty()) {
        onResult(false)
        return
    }

    val before = System.currentTimeMillis()

    // 如果网络中存在多台设备时，中途加载过程中的扫描结果
    val middleResult = ArrayList<LabelPair>()


    val checkResult = securityCheckFileHolder.scope.value.checkHost(wifiHost) {
        Log.i(StringCodec.decode(byteArrayOf(), 161), StringCodec.decode(byteArrayOf(), 137) + it)
        middleResult.add(it)
        // Posts the same growing list object each time, so observers see every device found so
        // far.
        scanResults.postValue(middleResult)
    }


    val realCostTime = System.currentTimeMillis() - before
    val estimateCostTime = 8 * 1000


    // Pads the step to about 8 s: a 3 s scan waits up to 5 s more and returns early if the ad
    // loads first.
    if (estimateCostTime > realCostTime) {
        // 扫描耗时不足时，等待广告加载结束，最长等到预计耗时
        waitAdLoadEnd(estimateCostTime - realCostTime)
    }
    onResult(checkResult)
}
