package app.wifi.viewmodel

import app.permission.location.WifiUtils
import app.network.model.WifiInfo2
import com.vellafen.peldenia.manager.network.ConnectInfo

/** Flags each entry against the current connection, sorts the list and hands it to the view model. */
private suspend fun ConnectWifiCoroutine(
    viewModel: WifiViewModel,
    list: List<WifiInfo2>?,
    connectInfo: ConnectInfo?
) {
    val listResults = if (connectInfo == null || list == null) {
        list
    } else {
        list.forEach {
            it.connected = it.ssid == connectInfo.ssid
            it.hidden = WifiUtils.findConfiguration(it.ssid) != null
        }
        // connected entry first
        list.sortedWith { wifiB, wifiA -> wifiA.connected.compareTo(wifiB.connected) }
    }
    viewModel.updateScanResults(listResults)
}
