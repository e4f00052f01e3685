package com.vellafen.module.wifi.ui.viewmodel

import android.Manifest
import android.content.pm.PackageManager
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ad.action.Checks
import app.context.getApplication
import app.media.model.ResultCallback
import app.network.model.WifiInfo2
import com.vellafen.peldenia.manager.network.ConnectInfo
import com.vellafen.peldenia.manager.network.WifiState
import com.vellafen.peldenia.manager.wifi.WifiNetworkManager

/**
 * The Wi-Fi list: the scanned networks, the connected one first, or one state row when there is nothing to list
 * (no location permission, Wi-Fi off, empty scan).
 */
class WifiListViewModel : ViewModel() {
    val wifiItemsLiveData = MutableLiveData<List<Any>>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val backClickLiveData = MutableLiveData<Boolean>()

    fun update(scanList: List<WifiInfo2>?, connectInfo: ConnectInfo?) {
        val items = mutableListOf<Any>()
        if (ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            items.add(WifiState.TYPE_LOCATION_PERMISSION)
        } else if (!WifiNetworkManager.getInstance().isWifiEnabled()) {
            items.add(WifiState.TYPE_WIFI_DISABLED)
        } else if (scanList.isNullOrEmpty()) {
            items.add(WifiState.TYPE_SCAN_EMPTY)
        } else {
            scanList.forEach { it.connected = it.ssid == connectInfo?.ssid }
            items.addAll(scanList.sortedByDescending { it.connected })
        }
        wifiItemsLiveData.value = items
    }

    fun refresh() {
        loadingLiveData.value = true
        WifiNetworkManager.getInstance().run {
            refreshConnectInfo()
            startScan()
        }
    }

    fun requestPermission(activity: FragmentActivity) {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 0)
    }

    fun loadAd(activity: FragmentActivity, adKey: String, container: ViewGroup) {
        Checks.getInstance().loadBannerAd(adKey, container, activity, ResultCallback { })
    }
}

class WifiListViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = WifiListViewModel() as T
}
