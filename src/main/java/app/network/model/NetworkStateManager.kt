package app.network.model

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import androidx.lifecycle.MutableLiveData
import app.context.getAppContext
import app.permission.location.NetworkUtils
import app.data.model.impl.TaskData
import com.vellafen.peldenia.manager.network.ConnectInfo
import com.vellafen.peldenia.manager.network.NetworkState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.vellafen.peldenia.manager.network.WifiState

/** Holds the network and Wi-Fi state that NetworkStateReceiver reports. */
class NetworkStateManager private constructor() {
    val connectionLiveData = MutableLiveData<NetworkStatus>()
    val wifiStateLiveData = MutableLiveData<WifiState>()

    /** The current connection (type and Wi-Fi name) as TaskData reads it; the Wi-Fi home's header shows it. */
    val connectInfo = MutableLiveData<ConnectInfo>()
    private var receiver: NetworkStateReceiver? = null
    var connectedAt = 0L
        private set

    fun updateNetworkState(state: NetworkState, available: Boolean, errorCode: Int, message: String) {
        connectionLiveData.postValue(NetworkStatus(state, available, errorCode, message))
    }

    fun onConnected() {
        connectedAt = System.currentTimeMillis()
    }

    fun clearState() {
        connectionLiveData.postValue(null)
    }

    fun setWifiState(state: WifiState) {
        wifiStateLiveData.postValue(state)
    }

    /** Starts listening to the Wi-Fi and connectivity broadcasts that NetworkStateReceiver reads. */
    fun start() {
        if (receiver != null) return
        receiver = NetworkStateReceiver()
        getAppContext().registerReceiver(receiver, IntentFilter().apply {
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        })
    }

    /** Loads the current connection state. */
    fun refresh() {
        val connected = NetworkUtils.isNetworkConnected()
        updateNetworkState(if (connected) NetworkState.CONNECTED else NetworkState.DISCONNECTED, connected, 0, "")
        CoroutineScope(Dispatchers.IO).launch { connectInfo.postValue(TaskData.instance.getConnectInfo()) }
    }

    /** The connected Wi-Fi (its security read from the matching scan result), as the security check reads it. */
    fun getWifiInfo(): WifiInfo2 {
        val wifi = getAppContext().applicationContext.getSystemService(android.content.Context.WIFI_SERVICE) as WifiManager
        val info = wifi.connectionInfo
        val capabilities = wifi.scanResults?.firstOrNull { it.BSSID == info.bssid }?.capabilities ?: ""
        return WifiInfo2(info.ssid.removeSurrounding("\""), info.bssid ?: "", info.rssi, info.networkId != -1, info.hiddenSSID, capabilities)
    }

    companion object {
        private val manager by lazy { NetworkStateManager() }

        fun getInstance(): NetworkStateManager = manager
    }
}
