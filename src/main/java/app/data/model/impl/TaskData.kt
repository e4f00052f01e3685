/*
 * Reports the device's current network state and drives Wi-Fi actions through the platform
 * WifiManager; each public method is a suspend function that runs its system calls inside
 * withContext(Dispatchers.IO). getConnectInfo sorts the link into not connected, mobile 2G to 5G,
 * Wi-Fi or unknown, and fills SSID, IP, link speed, MAC and signal level only for Wi-Fi. connect
 * calls disconnect first, then either enables a saved configuration for the SSID or forgets it and
 * adds a fresh WifiConfiguration built from the password and security type. removeConnect
 * disconnects and then forgets the network by SSID. The class holds no fields, so the shared
 * instance is only an entry point.
 */
package app.data.model.impl

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
import android.telephony.TelephonyManager
import app.codec.base64.Base64Decoder
import app.codec.text.StringAppender
import app.diagnostics.AppLog
import app.common.MacAddressHelper
import app.context.getAppContext
import app.network.model.WifiInfo2
import app.permission.location.Logger
import app.permission.location.NetworkUtils
import app.permission.location.WifiUtils
import StringDecryptor.StringDecryptor.StringDecoder
import com.vellafen.peldenia.manager.network.ConnectInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * WiFi 数据（单例）
 * 负责获取连接信息，以及连接、断开和移除网络
 */
class TaskData {

    companion object {
        /**
         * Created on first access; lazy's default mode makes that creation synchronized across
         * threads.
         */
        val instance: TaskData by lazy { TaskData() }
    }

    /**
     * 获取连接状态
     */
    @SuppressLint("HardwareIds")
    suspend fun getConnectInfo(): ConnectInfo {
        AppLog.log(StringDecoder.decode(byteArrayOf(), 25), StringDecoder.decode(byteArrayOf(), 212))
        // These defaults reach the result unchanged for every non-Wi-Fi type, and also for Wi-Fi
        // when connectionInfo cannot be read, so callers get empty strings and level 0 there.
        var ssid = ""        // 网络名称
        var ip = ""          // IP地址
        var speed = ""    // 链路速度
        var macAddr = ""     // WiFi的MAC地址
        var signalLevel = 0  // WiFi的信号强度
        return withContext(Dispatchers.IO) {
            // 1 未连接，2~5 移动网络 2G~5G，6 WiFi，其余为未知
            val connectionType: Int = if (!NetworkUtils.isNetworkConnected()) {
                // Code 1 is picked when no network is connected at all, before any transport
                // check.
                1
            } else {
                val isWifi: Boolean = try {
                    val manager = NetworkUtils.getConnectivityManager()
                    // On Q and later the deprecated activeNetworkInfo is avoided and the transport
                    // is read from the active network's capabilities; a null capabilities object
                    // counts as not Wi-Fi.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                        networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    } else {
                        val activeNetworkInfo = manager.activeNetworkInfo
                        activeNetworkInfo != null && activeNetworkInfo.isConnected &&
                            activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI
                    }
                } catch (e: Exception) {
                    // Any failure while querying connectivity is treated as "not Wi-Fi", so the
                    // code then falls through to the cellular classification.
                    e.printStackTrace()
                    false
                }
                if (isWifi) {
                    6
                } else {
                    // Only reached when connected but not on Wi-Fi, so the telephony network type
                    // decides the generation.
                    val telephonyManager = getAppContext()
                        .getSystemService(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 184)) as TelephonyManager
                    // 按移动网络类型划分代数
                    when (telephonyManager.networkType) {
                        // These are the standard TelephonyManager NETWORK_TYPE values: 20 is NR,
                        // 13 is LTE, the 3G group covers UMTS, EVDO, HSPA-family and EHRPD, and
                        // the 2G group covers GPRS, EDGE, CDMA, 1xRTT and IDEN. Anything else,
                        // including 0 for unknown, maps to 7 and then to UNKNOWN.
                        20 -> 5
                        1, 2, 4, 7, 11 -> 2
                        3, 5, 6, 8, 9, 10, 12, 14, 15 -> 3
                        13 -> 4
                        else -> 7
                    }
                }
            }
            // Translates the internal code into the ConnectInfo enum; each non-Wi-Fi branch also
            // stores a decoded label in ssid instead of a real network name.
            val networkType: ConnectInfo.NetworkType =
                when (connectionType) {
                    1 -> {
                        ssid = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 182)
                        ConnectInfo.NetworkType.NOT_CONNECTED
                    }
                    2 -> {
                        ssid = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 91)
                        ConnectInfo.NetworkType.MOBILE_2G
                    }
                    3 -> {
                        ssid = StringDecoder.decode(byteArrayOf(), 2)
                        ConnectInfo.NetworkType.MOBILE_3G
                    }
                    4 -> {
                        ssid = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 135)
                        ConnectInfo.NetworkType.MOBILE_4G
                    }
                    5 -> {
                        ssid = StringDecoder.decode(byteArrayOf(), 125)
                        ConnectInfo.NetworkType.MOBILE_5G
                    }
                    6 -> {
                        // A failure here leaves wifiInfo null, and the result is still reported as
                        // WIFI but with empty details.
                        val wifiInfo: WifiInfo? = try {
                            WifiUtils.getWifiManager().connectionInfo
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        if (wifiInfo != null) {
                            // For example "\"Home\"" from the system becomes Home; an SSID without
                            // both quotes is kept as is.
                            var wifiSsid: String = wifiInfo.ssid ?: ""
                            // 去掉系统返回的SSID两侧的引号
                            if (wifiSsid.startsWith('"') && wifiSsid.endsWith('"')) {
                                wifiSsid = wifiSsid.substring(1, wifiSsid.length - 1)
                            }
                            ssid = wifiSsid
                            // One specific decoded SSID value is swapped for a different decoded
                            // value before being returned.
                            if (ssid == Base64Decoder.decodeAndDecrypt(byteArrayOf(), 221)) {
                                ssid = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 15)
                            }
                            // Maps RSSI into 5 buckets, so signalLevel is in the range 0 to 4.
                            signalLevel = WifiManager.calculateSignalLevel(wifiInfo.rssi, 5)
                            val ipAddress = wifiInfo.ipAddress
                            // ipAddress holds the IPv4 bytes lowest byte first, so the low byte is
                            // printed first; for example 0x0101A8C0 yields 192, 168, 1, 1 joined
                            // by three decoded separators.
                            ip = "${ipAddress and 0xff}" +
                                StringDecoder.decode(byteArrayOf(), 220) + (ipAddress shr 8 and 0xff) +
                                StringDecoder.decode(byteArrayOf(), 147) + (ipAddress shr 16 and 0xff) +
                                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 203) + (ipAddress shr 24 and 0xff)
                            val speedBuilder = StringBuilder().append(wifiInfo.linkSpeed)
                            // linkSpeed is the integer rate; a decoded suffix is appended to form
                            // the speed text.
                            speed = StringAppender.appendDecodedAndBuild(byteArrayOf(), 113, speedBuilder)
                            // The helper's MAC is preferred; the WifiInfo value is used only when
                            // the helper returns null.
                            macAddr = MacAddressHelper.getMacAddress() ?: wifiInfo.macAddress
                        }
                        ConnectInfo.NetworkType.WIFI
                    }
                    else -> {
                        ssid = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 200)
                        ConnectInfo.NetworkType.UNKNOWN
                    }
                }
            ConnectInfo(
                networkType = networkType,
                ssid = ssid,
                ip = ip,
                linkSpeed = speed,
                mac = macAddr,
                signalLevel = signalLevel
            )
        }
    }

    /**
     * 开始扫描
     */
    suspend fun scan(): Boolean {
        return withContext(Dispatchers.IO) {
            // Returns whether the system accepted the scan request; results must be read
            // separately once the scan completes.
            WifiUtils.getWifiManager().startScan()
        }
    }

    /**
     * 断开当前网络
     */
    suspend fun disconnect(): Boolean {
        AppLog.log(StringDecoder.decode(byteArrayOf(), 147), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 198))
        return withContext(Dispatchers.IO) {
            val wifiManager = WifiUtils.getWifiManager()
            // The boolean from WifiManager.disconnect is passed straight back to the caller.
            wifiManager.disconnect()
        }
    }

    /**
     * 移除一个网络
     */
    suspend fun removeConnect(wifiInfo: WifiInfo2): Boolean {
        AppLog.log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 64), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 18))
        return withContext(Dispatchers.IO) {
            // Disconnecting first means the network is dropped before its saved configuration is
            // removed; only forgetNetwork's result is returned.
            WifiUtils.getWifiManager().disconnect()
            WifiUtils.forgetNetwork(wifiInfo.ssid)
        }
    }

    /**
     * 连接WiFi
     * @param wifi 要连接的WiFi信息
     * @param password 密码
     */
    suspend fun connect(wifi: WifiInfo2, password: String = ""): Boolean {
        // The disconnect call that follows is itself a suspend call, so it completes on IO before
        // the new connection is attempted.
        AppLog.log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 141), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 235))
        // 连接前断开已有的网络连接
        disconnect()
        return withContext(Dispatchers.IO) {
            // Stays false unless enableNetwork reports success, including when no saved
            // configuration or a failed addNetwork stops the attempt.
            var result = false
            // 不需要密码的情况
            if (TextUtils.isEmpty(password)) {
                val ssid = wifi.ssid
                // With no password, only a network that already has a saved configuration for this
                // SSID can be joined.
                val wifiConfig = WifiUtils.findConfiguration(ssid)

                if (wifiConfig != null) {
                    val wifiManager = WifiUtils.getWifiManager()
                    // Passing true disables other networks, so the system prefers this one;
                    // reconnect's return value is ignored.
                    result = wifiManager.enableNetwork(wifiConfig.networkId, true)
                    wifiManager.reconnect()
                } else {
                    // No saved configuration exists, so the failure is only logged and false is
                    // returned.
                    Logger.logError(StringDecoder.decode(byteArrayOf(), 123), "${Base64Decoder.decodeAndDecrypt(byteArrayOf(), 160)}$ssid")
                }
            } else {
                // 需要密码的情况
                val ssid = wifi.ssid
                val wifiType = wifi.securityType

                val logBuilder = StringBuilder()
                // The debug log carries the SSID, a masked password and the security type, never
                // the real password.
                StringAppender.appendDecodedAndValue(byteArrayOf(), 112, logBuilder, ssid)
                // 日志中不输出密码明文
                StringAppender.appendValueSegment(byteArrayOf(), 124, logBuilder, "******")
                Logger.logDebug(
                    Base64Decoder.decodeAndDecrypt(byteArrayOf(), 172),
                    logBuilder.append(StringDecoder.decode(byteArrayOf(), 194)).append(wifiType).toString()
                )

                val wifiManager = WifiUtils.getWifiManager()
                // Removing any existing entry for the SSID first prevents the new configuration
                // from clashing with a stale one.
                WifiUtils.forgetNetwork(ssid)

                val config = WifiConfiguration().apply {
                    // Every capability bitset starts empty so only the bits set by the matching
                    // security branch below apply.
                    allowedAuthAlgorithms.clear()
                    allowedGroupCiphers.clear()
                    allowedKeyManagement.clear()
                    allowedPairwiseCiphers.clear()
                    allowedProtocols.clear()
                    val ssidBuilder = StringBuilder()
                    StringAppender.appendDecodedAndValue(byteArrayOf(), 55, ssidBuilder, ssid)
                    // The SSID field is built by wrapping the plain SSID with decoded text on both
                    // sides.
                    SSID = StringAppender.finishWithDecoded(byteArrayOf(64), 98, ssidBuilder)
                }

                // 根据加密类型配置
                when (wifiType) {
                    // A securityType outside 1 to 4 matches no branch, leaving the configuration
                    // with only its SSID and empty key-management bits.
                    1 -> { // 无加密
                        // Open network: no key management, with an empty key in slot 0 and that
                        // slot selected.
                        config.wepKeys[0] = ""
                        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                        config.wepTxKeyIndex = 0
                    }
                    2 -> { // WEP
                        // hiddenSSID makes the system probe for the SSID, so networks that do not
                        // broadcast their name can still be joined.
                        config.hiddenSSID = true
                        val wepKeyBuilder = StringBuilder()
                        // The WEP key is the password wrapped with decoded text, stored in slot 0,
                        // which wepTxKeyIndex then selects.
                        StringAppender.appendDecodedAndValue(byteArrayOf(), 146, wepKeyBuilder, password)
                        config.wepKeys[0] = StringAppender.appendDecodedAndBuild(byteArrayOf(), 137, wepKeyBuilder)
                        config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED)
                        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)
                        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104)
                        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                        config.wepTxKeyIndex = 0
                    }
                    3 -> { // WPA
                        // WPA with a pre-shared key, allowing only TKIP ciphers; the key is the
                        // password wrapped with decoded text.
                        val keyBuilder = StringBuilder()
                        StringAppender.appendDecodedAndValue(byteArrayOf(), 227, keyBuilder, password)
                        config.preSharedKey = StringAppender.appendDecodedAndBuild(byteArrayOf(), 169, keyBuilder)
                        config.hiddenSSID = true
                        config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                        config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                        config.allowedProtocols.set(WifiConfiguration.Protocol.WPA)
                        config.status = WifiConfiguration.Status.ENABLED
                    }
                    4 -> { // WPA/WPA2
                        // Same as the WPA branch but also allows CCMP for group and pairwise
                        // ciphers, so access points using AES can be joined as well.
                        val keyBuilder = StringBuilder()
                        StringAppender.appendDecodedAndValue(byteArrayOf(), 100, keyBuilder, password)
                        config.preSharedKey = StringAppender.appendDecodedAndBuild(byteArrayOf(), 75, keyBuilder)
                        config.hiddenSSID = true
                        config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                        config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                        config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
                        config.status = WifiConfiguration.Status.ENABLED
                    }
                }

                val netId = wifiManager.addNetwork(config)
                // addNetwork returns -1 when the system rejects the configuration; result then
                // stays false.
                if (netId == -1) {
                    Logger.logError(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 209), StringDecoder.decode(byteArrayOf(), 204))
                } else {
                    // Persists the new configuration before enabling it, so the entry survives
                    // restarts.
                    wifiManager.saveConfiguration()
                    // 确保网络已启用并重新连接
                    val enableManager = WifiUtils.getWifiManager()
                    // A fresh manager handle is fetched here; enabling with disableOthers set to
                    // true steers the system onto the new network, and reconnect prompts it to
                    // join.
                    result = enableManager.enableNetwork(netId, true)
                    enableManager.reconnect()
                }
            }
            // The withContext block returns this flag, so the outcome reflects enableNetwork only,
            // not whether the device has actually finished associating.
            result
        }
    }

}
