package app.scenes.securitycheck

import app.ui.databinding.UiStateViewModel
import app.network.model.NetworkStateManager
import app.security.check.SecurityCheckRepository
import app.data.model.impl.DnsStateCheck
import app.data.model.impl.EncryptCheck
import app.media.config.NamedCallback
import app.media.config.ItemGroup as TaskData
import app.codec.base64.Base64Decoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oo0o00O0.oO0oOOoO.oooOOo0
import oo0o00O0.ooOoOooO.oO0oooo0

/**
 * ViewModel for Security Check
 * Handles state management and task execution
 */
class SecurityCheckViewModel(val repository: SecurityCheckRepository) : UiStateViewModel() {
    companion object {
        init {
            oooOOo0.oo0ooO0(byteArrayOf(), 6)
        }
    }
    // 进度观察
    val progress = oO0oooo0<Float>()
    var retryCount = oO0oooo0<Int>()

    // ========== Task Configuration ==========

    /**
     * Define the security check task list
     */
    fun getTaskData(): TaskData {
        progress.oo0o0ooO(0f)

        val taskList = ArrayList<NamedCallback>()

        taskList.add(NamedCallback(oooOOo0.oo0ooO0(byteArrayOf(), 182)) {
            val ss = NetworkStateManager.getInstance().getWifiInfo()
            repository.getScope()
            withContext(Dispatchers.IO) { EncryptCheck(ss).checkEncrypt() }.let { result ->
                if (!result) {
                    retryCount.oo0o0ooO((retryCount.oo0oOo() ?: 0) + 1)
                }
                progress.oo0o0ooO(30f)
                true
            }
        })
        taskList.add(NamedCallback(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 60)) {
            (NetworkStateManager.getInstance().getWifiInfo())
            repository.getScope()
            withContext(Dispatchers.IO) { DnsStateCheck.checkDnsState() }.let { result ->
                if (!result) {
                    retryCount.oo0o0ooO((retryCount.oo0oOo() ?: 0) + 1)
                }
                progress.oo0o0ooO(60f)
                true
            }
        })
        taskList.add(NamedCallback(oooOOo0.oo0ooO0(byteArrayOf(), 161)) {
            val wifi = (NetworkStateManager.getInstance().getWifiInfo())
            val res = repository.checkNetworkSecurity(wifi)
            if (!res) {
                retryCount.oo0o0ooO((retryCount.oo0oOo() ?: 0) + 1)
            }
            progress.oo0o0ooO(100f)
            true
        })
        return TaskData(oooOOo0.oo0ooO0(byteArrayOf(), 136), "", taskList)
    }
}
