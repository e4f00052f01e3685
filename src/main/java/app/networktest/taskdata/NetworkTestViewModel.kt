/*
 * Holds observable state for a network test screen and runs the delay test. testNetDelay builds a
 * command from a decoded host name and runs it on the IO dispatcher. It parses the output with
 * HostProbe and publishes the parsed end value to delayResult. resetProgress puts speedProgress
 * back to zero, and callers set and read the other fields.
 */
package app.networktest.taskdata

import app.network.probe.CommandRunner
import app.network.probe.HostProbe
import app.util.cipher.StringCipher
import app.text.SpanHelper
import app.ui.databinding.UiStateViewModel
import app.util.slot.Slot
import com.vellafen.peldenia.ui.scenes.model.networktest.NetworkDownloadManager
import kotlinx.coroutines.withContext
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import support.observe.ObservableValue
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * 网络速度测试 ViewModel
 */
class NetworkTestViewModel : UiStateViewModel() {

    val pingTimes = ObservableValue<Slot<Long>>()
    val speedProgress = ObservableValue<Float>()
    var downloadManager: NetworkDownloadManager? = null
    val delayResult = ObservableValue<Int>()

    var running = false

    var repository: Any? = null

    var job: Job? = null

    /** Starts a new run: the step progress back at 0 */
    fun resetProgress(owner: LifecycleOwner) {
        speedProgress.setValue(0f)
    }

    /***
     * 网络延迟测试
     */
    suspend fun testNetDelay() {
        val domain = StringDecoder.decode(byteArrayOf(), 148)
        val command = SpanHelper.decodeAndAppend(byteArrayOf(), 176, StringBuilder(), domain)
        var result: CommandRunner.CommandResult? = null
        // withContext suspends until the command returns, so result is set before it is read
        // below.
        withContext(Dispatchers.IO) {
            result = CommandRunner.exec2(command)
        }

        val stdout = result?.stdout
        // A null result and empty output both report -1.
        if (stdout.isNullOrEmpty()) {
            delayResult.value = -1
        } else {

            val parser = HostProbe.parseResponse(domain, stdout)
           delayResult.value = parser.end
        }
    }

    companion object {
        init {
            StringCipher.decode(byteArrayOf(), 51)
        }
    }
}
