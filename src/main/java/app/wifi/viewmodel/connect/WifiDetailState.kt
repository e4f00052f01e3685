/*
 * View model for the Wi-Fi detail page. It holds the repository and exposes itemsLiveData of rows,
 * and it runs loading and removal as coroutines on viewModelScope. Those coroutines fill the rows
 * or post finishEvent. Connecting instead opens a fragment through FragmentLauncher.
 */
package app.wifi.viewmodel.connect

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.codec.base64.Base64Decoder
import app.network.model.WifiInfo2
import app.wifi.launcher.FragmentLauncher
import kotlinx.coroutines.launch
import wifi.list.model.WifiRecord
import app.wifi.WifiRepositoryImpl
import app.ui.databinding.UiStateViewModel
import support.observe.ObservableValue

class WifiDetailState(val source: WifiRepositoryImpl) : UiStateViewModel() {
    val itemsLiveData = ObservableValue<List<WifiRecord>>()

    fun loadWifiDetails(wifi: WifiInfo2) {
        // The work is tied to viewModelScope, so it is cancelled when the view model is cleared,
        // and a load in progress may then never post its rows.
        viewModelScope.launch { loadWifiDetailsCoroutine(wifi) }
    }

    /** Forgets the connected network; the page closes once it is removed. */
    fun removeWifi(activity: FragmentActivity, wifi: WifiInfo2) {
        viewModelScope.launch { removeConnectCoroutine(wifi) }
    }

    /** Asks for the network's password and connects. */
    fun connectWifi(activity: FragmentActivity, wifi: WifiInfo2) {
        FragmentLauncher.launchFragment(activity, wifi)
    }

    companion object {
        init {
            Base64Decoder.decode(byteArrayOf(), 69)
        }
    }
}
