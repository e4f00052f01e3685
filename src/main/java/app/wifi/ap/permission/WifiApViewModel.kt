package app.wifi.ap.permission

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.core.data.ApResult

/** The hotspot-share screen's shared state. */
class WifiApViewModel : ViewModel() {
    val adResult = MutableLiveData<ApResult?>()
}
