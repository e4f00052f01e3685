package app.network.model

import androidx.lifecycle.MutableLiveData
import com.vellafen.peldenia.manager.network.NetworkState
import com.vellafen.peldenia.manager.network.WifiState

/** Holds the network and Wi-Fi state that NetworkStateReceiver reports. */
class NetworkStateManager private constructor() {
    val connectionLiveData = MutableLiveData<NetworkStatus>()
    val wifiStateLiveData = MutableLiveData<WifiState>()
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

    companion object {
        private val manager by lazy { NetworkStateManager() }

        fun getInstance(): NetworkStateManager = manager
    }
}
