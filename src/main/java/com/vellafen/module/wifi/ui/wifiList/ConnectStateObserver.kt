/*
 * Forwards each connection-info change to the shared MediatorLiveData as a true value, so the list
 * rebuilds.
 */
package com.vellafen.module.wifi.ui.wifiList

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.vellafen.peldenia.manager.network.ConnectInfo

class ConnectStateObserver<T>(
    private val registry: MediatorLiveData<Boolean>
) : Observer<ConnectInfo> {
    override fun onChanged(t: ConnectInfo) {
        registry.value = true
    }

}
