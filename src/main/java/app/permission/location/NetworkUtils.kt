/*
 * Reports whether the device has a usable active network, using the connectivity service taken
 * from the application context.
 */
package app.permission.location

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import app.context.getAppContext

import StringDecryptor.StringDecryptor.StringDecoder

object NetworkUtils {
    fun isNetworkConnected(): Boolean {
        try {
            val connectivityManager = getConnectivityManager()
            // From Android Q the active network's capabilities decide, and cellular, Wi-Fi or
            // Ethernet transport counts as connected.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                // Null capabilities, as when there is no active network, give false.
                return networkCapabilities?.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } ?: false
            } else {
                // Before Q the NetworkInfo path is used, and no active network means false.
                val networkInfo = connectivityManager.activeNetworkInfo ?: return false
                return networkInfo.isConnected
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * 获取 ConnectivityManager
     */
    fun getConnectivityManager(): ConnectivityManager {
        // The cast throws if the service is not a ConnectivityManager, which isNetworkConnected
        // turns into false.
        return getAppContext().getSystemService(StringDecoder.decode(byteArrayOf(), 215)) as ConnectivityManager
    }

}
