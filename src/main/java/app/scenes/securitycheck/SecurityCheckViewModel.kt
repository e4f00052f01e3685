/*
 * Builds a three-step security check task group. Each step reads the current Wi-Fi info, runs one
 * check, counts a failure in retryCount and posts cumulative progress of 30, 60 and then 100.
 * Every step shares the same progress and retryCount LiveData. getTaskData resets progress to 0
 * but leaves retryCount untouched. The steps are suspending lambdas, and the encryption and DNS
 * checks are moved onto Dispatchers.IO.
 */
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
import androidx.lifecycle.MutableLiveData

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
    val progress = MutableLiveData<Float>()
    /**
     * Stays null until the first failed check, so readers should treat null as zero.
     */
    var retryCount = MutableLiveData<Int>()

    // ========== Task Configuration ==========

    /**
     * Define the security check task list
     */
    fun getTaskData(): TaskData {
        progress.postValue(0f)

        val taskList = ArrayList<NamedCallback>()

        taskList.add(NamedCallback(oooOOo0.oo0ooO0(byteArrayOf(), 182)) {
            val ss = NetworkStateManager.getInstance().getWifiInfo()
            repository.getScope()
            withContext(Dispatchers.IO) { EncryptCheck(ss).checkEncrypt() }.let { result ->
                if (!result) {
                    // Null counts as 0, so the first failure posts 1 and the next one posts 2.
                    retryCount.postValue((retryCount.value ?: 0) + 1)
                }
                progress.postValue(30f)
                // The step returns true even when the check failed, so failures show only through
                // retryCount.
                true
            }
        })
        taskList.add(NamedCallback(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 60)) {
            (NetworkStateManager.getInstance().getWifiInfo())
            repository.getScope()
            withContext(Dispatchers.IO) { DnsStateCheck.checkDnsState() }.let { result ->
                if (!result) {
                    retryCount.postValue((retryCount.value ?: 0) + 1)
                }
                progress.postValue(60f)
                true
            }
        })
        taskList.add(NamedCallback(oooOOo0.oo0ooO0(byteArrayOf(), 161)) {
            val wifi = (NetworkStateManager.getInstance().getWifiInfo())
            val res = repository.checkNetworkSecurity(wifi)
            if (!res) {
                retryCount.postValue((retryCount.value ?: 0) + 1)
            }
            // Posting 100 here marks the end only if the steps run in list order, because each
            // step posts a fixed value rather than an increment.
            progress.postValue(100f)
            true
        })
        return TaskData(oooOOo0.oo0ooO0(byteArrayOf(), 136), "", taskList)
    }
}
