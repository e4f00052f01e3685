package com.vellafen.peldenia.manager.network

/** Wi-Fi list states, in the order WifiStateDelegate shows them. */
enum class WifiState {
    TYPE_WIFI_ENABLING,
    TYPE_WIFI_ENABLED,
    TYPE_WIFI_DISABLING,
    TYPE_WIFI_DISABLED,
    TYPE_WIFI_UNKNOWN,
    TYPE_LOCATION_DISABLE,
    TYPE_LOCATION_PERMISSION,
    TYPE_SCAN_EMPTY,
}
