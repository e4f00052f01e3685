/*
 * Turns system broadcasts into calls on the shared NetworkStateManager singleton. onReceive logs
 * each action and matches it against four action keys. Network-info extras go to
 * handleNetworkInfo, Wi-Fi state extras go to handleWifiState, an authentication error code goes
 * straight to updateNetworkState, and one further action triggers clearState. The two handlers map
 * Android's NetworkInfo.State and WifiManager constants onto the app's NetworkState and WifiState
 * values before passing them on. The companion holds an AtomicBoolean flag that every instance of
 * the receiver shares.
 */
package app.network.model

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import app.codec.base64.Base64Decoder
import app.diagnostics.AppLog
import StringDecryptor.StringDecryptor.StringDecoder
import com.vellafen.peldenia.manager.network.NetworkState
import com.vellafen.peldenia.manager.network.WifiState
import java.util.concurrent.atomic.AtomicBoolean

class NetworkStateReceiver : BroadcastReceiver() {



    /**
     * A null intent or an intent without an action does nothing at all, and an action that matches
     * none of the four branches is only logged.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        intent?.let {
            val action = it.action ?: return
            AppLog.logInfo(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 7), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 243) + action)
            
            when (action) {
                StringDecoder.decode(byteArrayOf(), 109) -> {
                    // If the extra is missing, getParcelableExtra returns null and no state update
                    // is made for this broadcast.
                    val networkInfo = it.getParcelableExtra<NetworkInfo>(StringDecoder.decode(byteArrayOf(), 32))
                    networkInfo?.let { info ->
                        AppLog.logInfo(StringDecoder.decode(byteArrayOf(), 2), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 123) + info.state + Base64Decoder.decodeAndDecrypt(byteArrayOf(), 135) + info.type)
                        handleNetworkInfo(info)
                    }
                }
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 91) -> {
                    // A missing extra defaults to WIFI_STATE_UNKNOWN, which handleWifiState then
                    // maps to TYPE_WIFI_UNKNOWN through its else branch.
                    val wifiState = it.getIntExtra(StringDecoder.decode(byteArrayOf(), 193), WifiManager.WIFI_STATE_UNKNOWN)
                    AppLog.logInfo(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 108), StringDecoder.decode(byteArrayOf(), 121) + wifiState)
                    handleWifiState(wifiState)
                }
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 90) -> {
                    // A value of -1 marks an absent extra and returns without any update. Code 1
                    // and every other code both report ERROR_AUTHENTICATING with the flag true and
                    // the raw code, and they differ only in the log text and the final message
                    // argument.
                    val authenticationError = it.getIntExtra(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 60), -1)
                    if (authenticationError == -1) return
                    if (authenticationError == 1) {
                        AppLog.logInfo(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 40), StringDecoder.decode(byteArrayOf(), 157))
                        NetworkStateManager.getInstance().updateNetworkState(
                            NetworkState.ERROR_AUTHENTICATING,
                            true,
                            authenticationError,
                            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 60)
                        )
                    } else {
                        AppLog.logInfo(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 255), StringDecoder.decode(byteArrayOf(), 182) + authenticationError)
                        NetworkStateManager.getInstance().updateNetworkState(
                            NetworkState.ERROR_AUTHENTICATING,
                            true,
                            authenticationError,
                            StringDecoder.decode(byteArrayOf(), 229)
                        )
                    }
                }
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 145) -> {
                    AppLog.logInfo(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 227), StringDecoder.decode(byteArrayOf(), 190))
                    NetworkStateManager.getInstance().clearState()
                }
            }
        }
    }
    
    fun handleNetworkInfo(networkInfo: NetworkInfo) {
        // For CONNECTED, onConnected runs before updateNetworkState, so the manager is notified
        // twice and in that order. Any state outside the four listed, for example SUSPENDED,
        // becomes UNKNOWN.
        val state = when (networkInfo.state) {
            NetworkInfo.State.CONNECTED -> {
                NetworkStateManager.getInstance().onConnected()
                NetworkState.CONNECTED
            }
            NetworkInfo.State.DISCONNECTED -> NetworkState.DISCONNECTED
            NetworkInfo.State.CONNECTING -> NetworkState.CONNECTING
            NetworkInfo.State.DISCONNECTING -> NetworkState.DISCONNECTING
            else -> NetworkState.UNKNOWN
        }
        
        // The second argument is true only for TYPE_WIFI. The code is fixed at 0 and the message
        // is empty, unlike the authentication path, which passes the real code.
        NetworkStateManager.getInstance().updateNetworkState(
            state,
            networkInfo.type == ConnectivityManager.TYPE_WIFI,
            0,
            ""
        )
    }
    
    fun handleWifiState(wifiState: Int) {
        // Each of the four known WifiManager constants maps to its matching WifiState and is
        // logged. Any other value, including WIFI_STATE_UNKNOWN, falls to TYPE_WIFI_UNKNOWN.
        val state = when (wifiState) {
            WifiManager.WIFI_STATE_ENABLED -> {
                AppLog.logInfo(StringDecoder.decode(byteArrayOf(), 21), StringDecoder.decode(byteArrayOf(), 131))
                WifiState.TYPE_WIFI_ENABLED
            }
            WifiManager.WIFI_STATE_DISABLED -> {
                AppLog.logInfo(StringDecoder.decode(byteArrayOf(), 219), StringDecoder.decode(byteArrayOf(), 167))
                WifiState.TYPE_WIFI_DISABLED
            }
            WifiManager.WIFI_STATE_DISABLING -> {
                AppLog.logInfo(StringDecoder.decode(byteArrayOf(), 241), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 158))
                WifiState.TYPE_WIFI_DISABLING
            }
            WifiManager.WIFI_STATE_ENABLING -> {
                AppLog.logInfo(StringDecoder.decode(byteArrayOf(), 33), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 10))
                WifiState.TYPE_WIFI_ENABLING
            }
            else -> {
                AppLog.logInfo(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 201), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 212))
                WifiState.TYPE_WIFI_UNKNOWN
            }
        }
        
        NetworkStateManager.getInstance().setWifiState(state)
    }
    
    companion object {
        @JvmField
        val registered = AtomicBoolean(false)

        init {
            // The decoded value is discarded.
            StringDecoder.decode(byteArrayOf(), 245)
        }
    }
}
