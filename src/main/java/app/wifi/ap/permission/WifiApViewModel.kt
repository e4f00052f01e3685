package app.wifi.ap.permission

import android.os.Build
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.core.data.ApResult
import app.di.AppComponentHolder
import app.hotspot.control.ExtraHeaders
import app.scenes.data.wifi.WifiApState
import com.common.lib.app.base.data.state.NewValue
import com.common.lib.app.base.data.state.StateValue
import com.vellafen.peldenia.entity.TipItem
import kotlinx.coroutines.delay

/** The hotspot-share screen's shared state. */
class WifiApViewModel : ViewModel() {
    val adResult = MutableLiveData<ApResult?>()

    /** Asks for the write-settings permission; set while it is not granted */
    var permissionRequest: Runnable? = null

    /** Whether this app may write system settings */
    val writeSettingsState = MutableLiveData<StateValue<Boolean>>()

    val tipList = MutableLiveData<StateValue<List<TipItem>>>()

    /** Reads the write-settings permission again (after its system page returns) */
    fun checkWriteSettings() {
        writeSettingsState.value = NewValue(Settings.System.canWrite(AppComponentHolder.baseAppComponent.context()))
    }

    /** Opens the hotspot under the device's name; true once the hotspot controller reports it on, its name then in [adResult] */
    suspend fun openAp(): Boolean {
        val config = ExtraHeaders.hotspotController()
            .prepareHotspot(ExtraHeaders.HotspotConfig(Build.MODEL, (10000000..99999999).random().toString()))
        for (i in 0 until 50) {
            if (ExtraHeaders.tetheringState() == 1) {
                adResult.value = ApResult(WifiApState.Info(config.ssid, config.password))
                return true
            }
            delay(100)
        }
        return false
    }
}
