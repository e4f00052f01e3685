package app.network

import app.network.model.NetworkStateManager
import com.vellafen.peldenia.manager.network.NetworkState

/** Whether the connection NetworkStateManager last heard of is up. */
object NetworkStatus {
    val enabled: Boolean
        get() = NetworkStateManager.getInstance().connectionLiveData.value?.state == NetworkState.CONNECTED
}
