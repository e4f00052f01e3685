/*
 * Wraps WifiManager to read and toggle the Wi-Fi state, remove a saved network by SSID and open
 * the system Wi-Fi settings. Each call fetches the manager again from the application context. The
 * toggle methods turn any exception into false, while forgetNetwork finds the saved configuration
 * first and saves the configuration list only after removal succeeds.
 */
package app.permission.location

import android.annotation.SuppressLint
import android.content.Intent
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager

import app.context.getAppContext
import app.codec.text.TextDecoder

import StringDecryptor.StringDecryptor.StringDecoder

/**
 * WifiUtils
 */
object WifiUtils {

    // Decodes a string when the class is loaded; the result is not used.
    init {
        TextDecoder.decode(byteArrayOf(), 189)
    }

    fun isWifiEnabled2(): Boolean {
        try {
            return getWifiManager().isWifiEnabled
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }



    fun setWifiEnabled2(enabled: Boolean): Boolean {
        try {
            return getWifiManager().setWifiEnabled(enabled)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    fun getWifiManager(): WifiManager {
        return getAppContext().getSystemService(TextDecoder.decode(byteArrayOf(), 65)) as WifiManager
    }

    /**
     * 忘记指定的 WiFi 网络
     */
    fun forgetNetwork(ssid: String): Boolean {
        // With no saved configuration it logs the SSID and returns false without calling
        // removeNetwork.
        val wifiConfig = findConfiguration(ssid) ?: run {
            Logger.logError(TextDecoder.decode(byteArrayOf(), 84), TextDecoder.decode(byteArrayOf(), 79) + ssid)
            return false
        }
        val netId = wifiConfig.networkId
        val wifiManager = getWifiManager()
        val success = wifiManager.removeNetwork(netId)
        // The change is saved only on success, and a failure is logged and returned as false.
        if (success) {
            wifiManager.saveConfiguration()
        } else {
            Logger.logError(TextDecoder.decode(byteArrayOf(), 34), TextDecoder.decode(byteArrayOf(), 234))
        }
        return success
    }

    /**
     * 打开 WiFi 设置界面
     */
    fun openWifiSettings() {
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an activity.
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 77)).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        getAppContext().startActivity(intent)
    }

    @SuppressLint("MissingPermission")
    fun findConfiguration(ssid: String): WifiConfiguration? {
        // Saved configurations hold the SSID in double quotes, so Home is compared as "Home".
        val quotedSsid = "\"" + ssid + "\""
        val wifiConfigurations = getWifiManager().configuredNetworks
        // A null configuration list or no match gives null, and the first match wins.
        return wifiConfigurations?.find { it.SSID == quotedSsid }
    }
}
