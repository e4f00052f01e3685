/*
 * Turns TaskData's scan results into a strongest-first list of WifiInfo2, one entry per non-empty
 * SSID, and passes connection info through unchanged.
 */
package app.data.model.impl

import android.net.wifi.ScanResult
import app.data.model.WifiData
import app.network.model.WifiInfo2
import com.vellafen.peldenia.manager.network.ConnectInfo

class NetworkDataImp : WifiData {
    override suspend fun getWifiInfoList(): List<WifiInfo2>? {
        // A null scan list makes the whole method return null through the safe calls.
        return TaskData.instance.getWifiList()?.let { list ->
            list.sortedWith(RssiComparator<ScanResult?>())
        }?.let { it ->
            val list = mutableListOf<WifiInfo2>()
            val set = mutableSetOf<String>()
            // Keep only the first (strongest) result for each non-empty SSID
            it.filter {
                // Null or empty SSIDs always fail the filter, so unnamed results are excluded.
                val isNew = if (!it.SSID.isNullOrEmpty()) {
                    !set.contains(it.SSID)
                } else {
                    false
                }
                set.add(it.SSID)
                isNew
            }.map {
                // Both boolean fields start as false; SSID, BSSID, level and capabilities come
                // from the scan result.
                WifiInfo2(
                    it.SSID,
                    it.BSSID,
                    it.level,
                    false,
                    false,
                    it.capabilities
                )
            }.onEach { wifiInfo -> list.add(wifiInfo) }
            return list
        }
    }

    override suspend fun getConnectInfo(): com.vellafen.peldenia.manager.network.ConnectInfo {
        return TaskData.instance.getConnectInfo()
    }
}
