package com.vellafen.peldenia.manager.network

/** The current connection as TaskData.getConnectInfo reads it. */
data class ConnectInfo(
    val networkType: NetworkType,
    val ssid: String = "",
    val bssid: String = "",
    val ip: String = "",
    val linkSpeed: String = "",
    val mac: String = "",
    val signalLevel: Int = 0
) {
    enum class NetworkType { NOT_CONNECTED, MOBILE_2G, MOBILE_3G, MOBILE_4G, MOBILE_5G, WIFI, UNKNOWN }
}
