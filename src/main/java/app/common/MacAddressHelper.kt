package app.common

import java.net.NetworkInterface

/** The device's Wi-Fi MAC address read from its network interface, or null where it is not to be had. */
object MacAddressHelper {
    fun getMacAddress(): String? {
        val wlan = NetworkInterface.getNetworkInterfaces()?.toList()?.find { it.name == "wlan0" } ?: return null
        val bytes = wlan.hardwareAddress ?: return null
        return bytes.joinToString(":") { String.format("%02x", it) }
    }
}
