/*
 * Holds the network-check screen's state: a Result2 snapshot of the current connection, the list
 * of devices found so far and an ad-loaded flag. The constructor reads the connection from
 * NetworkStateManager once. The scan routine reads connectInfo and fills scanResults.
 * WifiStatusObserver sets adLoaded, which waitAdLoadEnd polls.
 */
package app.networkcheck

import app.codec.StringCodec
import app.media.config.LabelPair
import app.media.model.Result2
import app.network.model.NetworkStateManager
import app.security.check.SecurityCheckFileHolder
import app.ui.databinding.UiStateViewModel
import com.vellafen.peldenia.manager.network.ConnectInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import support.observe.ObservableValue
import app.crypto.StringDecryptor

class NetworkCheckViewModel(val securityCheckFileHolder: SecurityCheckFileHolder) : UiStateViewModel() {

    companion object {
        init {
            StringDecryptor.decrypt(byteArrayOf(), 11)
        }
    }

    /**
     * Written by WifiStatusObserver; waitAdLoadEnd can return true before its timeout only after
     * this becomes true.
     */
    var adLoaded = false

    /**
     * 记录已探测到的Wifi内设备
     */
    val scanResults = ObservableValue<List<LabelPair>>()

    /**
     * 记录连接的wifi
     */
    val connectInfo = ObservableValue<Result2<ConnectInfo>>()
    /**
     * Reads the value once and does not observe it, so later connection changes are not reflected
     * here. Only a Wi-Fi connection gives code 0 with the ConnectInfo attached; any other network,
     * or none, gives code 1 without it.
     */
    init {
        NetworkStateManager.getInstance()
            .connectInfo.value
            .let {
                // 仅在已连接Wifi时记录连接信息
                connectInfo.value =
                    if (it != null) {
                        if (it.networkType == ConnectInfo.NetworkType.WIFI) {
                            Result2(0, StringDecryptor.decrypt(byteArrayOf(), 20), it)
                        } else {
                            Result2(1, StringDecryptor.decrypt(byteArrayOf(), 120))
                        }
                    } else {
                        Result2(1, StringCodec.decode(byteArrayOf(), 214))
                    }
            }
    }

    /**
     * 等待广告加载结束，超时返回false
     */
    suspend fun waitAdLoadEnd(timeout:Long) : Boolean =
        withTimeoutOrNull(timeout) {
            // Checks every 100 ms, so a flag set between checks is seen within about one interval.
            // On timeout withTimeoutOrNull yields null, which becomes false.
            while (!adLoaded) {
                delay(100)
            }
            true
        } ?: false

}
