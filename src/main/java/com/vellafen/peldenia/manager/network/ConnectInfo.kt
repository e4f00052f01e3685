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
    /** The Wi-Fi home's header shows the name of the connected Wi-Fi. */
    val wifiName: String get() = ssid

    // Order as the Wi-Fi home's header reads it: not connected, Wi-Fi, mobile 2G..5G, unknown.
    enum class NetworkType { NOT_CONNECTED, WIFI, MOBILE_2G, MOBILE_3G, MOBILE_4G, MOBILE_5G, UNKNOWN }
}
