package app.wifi.connecting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.base.common.lib.dialog.BaseBindingDialog
import app.context.getApplication
import app.network.model.WifiInfo2
import app.wifi.WifiRepositoryImpl
import com.wcpandroidvce.pkctsapple.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import wifi.list.model.TypedItem

/**
 * The connecting dialog's steps (type 1 connect, 2 authenticate, 3 verify; state 1 waiting, 2 running, 3 done),
 * the connection attempt, its verification and the timeout progress (0..100).
 */
class ConnectingViewModel(val repository: WifiRepositoryImpl) : ViewModel() {
    val _progress = MutableLiveData<Float>()
    val progress: LiveData<Float> = _progress
    val items = MutableLiveData<List<TypedItem>>()
    val stepChanged = MutableLiveData<Int>()
    val changedPositions: LiveData<Int> = stepChanged
    private var timeoutJob: Job? = null
    private var wifiInfo: WifiInfo2? = null

    fun stepList(): List<TypedItem>? = items.value

    fun startConnect(dialog: WifiConnectingDialog, wifiInfo: WifiInfo2, password: String) {
        this.wifiInfo = wifiInfo
        val names = getApplication().resources.getStringArray(R.array.wifi_connecting_steps)
        items.value = names.mapIndexed { i, name -> TypedItem(i, i + 1, name) }
        viewModelScope.launch { connectingLambda(wifiInfo, password, dialog) }
    }

    fun timeout(timeoutMs: Long, dialog: WifiConnectingDialog) {
        timeoutJob = viewModelScope.launch { connectTimeoutLambda(dialog, timeoutMs) }
    }

    fun verify(dialog: WifiConnectingDialog) {
        val wifi = wifiInfo ?: return
        viewModelScope.launch { verifyConnectWifiLambda(wifi, dialog) }
    }

    fun connectFinish(dialog: BaseBindingDialog, success: Boolean) {
        timeoutJob?.cancel()
        stepList()?.filter { it.state == 2 }?.forEach {
            it.state = if (success) 3 else 1
            stepChanged.value = it.position
        }
        dialog.dismissAllowingStateLoss()
    }
}

class ConnectingViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ConnectingViewModel(WifiRepositoryImpl()) as T
}
