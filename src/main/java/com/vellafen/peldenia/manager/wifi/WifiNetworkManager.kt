package com.vellafen.peldenia.manager.wifi

import android.content.Context
import android.net.wifi.WifiManager
import androidx.lifecycle.MutableLiveData
import app.context.getAppContext
import app.network.model.WifiInfo2
import com.vellafen.peldenia.manager.network.ConnectInfo

/** The Wi-Fi list's source: scan results (strongest first, one per name) and the current connection. */
class WifiNetworkManager private constructor() {
    val scanListLiveData = MutableLiveData<List<WifiInfo2>>()
    val connectInfoLiveData = MutableLiveData<ConnectInfo>()

    private val wifiManager: WifiManager
        get() = getAppContext().getSystemService(Context.WIFI_SERVICE) as WifiManager

    fun isWifiEnabled(): Boolean = wifiManager.isWifiEnabled

    fun startScan() {
        wifiManager.startScan()
        val names = mutableSetOf<String>()
        scanListLiveData.value = wifiManager.scanResults
            .sortedByDescending { it.level }
            .filter { !it.SSID.isNullOrEmpty() && names.add(it.SSID) }
            .map { WifiInfo2(it.SSID, it.BSSID ?: "", it.level, false, false, it.capabilities ?: "") }
    }

    fun refreshConnectInfo() {
        val info = wifiManager.connectionInfo
        connectInfoLiveData.value = if (info != null && info.networkId != -1) {
            ConnectInfo(
                ConnectInfo.NetworkType.WIFI,
                ssid = info.ssid.removeSurrounding("\""),
                bssid = info.bssid ?: "",
                signalLevel = WifiManager.calculateSignalLevel(info.rssi, 5)
            )
        } else {
            ConnectInfo(ConnectInfo.NetworkType.NOT_CONNECTED)
        }
    }

    companion object {
        private val manager by lazy { WifiNetworkManager() }

        @JvmStatic
        fun getInstance(): WifiNetworkManager = manager
    }
}
