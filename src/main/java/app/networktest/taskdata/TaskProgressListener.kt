/*
 * Turns download callbacks into view-model updates and ends the suspended download step. update
 * posts a throttled average speed to pingTimes with code 0. onFailed posts code -1 with the error
 * message and stops the manager, and onFinished only stops it. onClose resumes the waiting
 * continuation with true.
 */
package app.networktest.taskdata

import app.codec.base64.Base64Decoder
import app.download.progress.ProgressListener
import app.network.probe.Logger
import app.util.slot.Slot
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import androidx.lifecycle.LifecycleOwner
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * 任务进度监听器
 */
class TaskProgressListener(
    url: String,
    val lastUpdate: Ref.LongRef,
    val startTime: Long,
    val continuation: Continuation<Boolean>,
    val viewModel: NetworkTestViewModel,
    val appContext: LifecycleOwner
) : ProgressListener {

    override fun onClose() {
        // This is the only resume of the continuation, so the caller stays suspended until onClose
        // runs, and a second call would throw IllegalStateException.
        continuation.resume(true)
    }

    override fun onFailed(e: Throwable) {
        Logger.logDebug(Base64Decoder.decode(byteArrayOf(), 115), StringDecoder.decode(byteArrayOf(), 71))
        viewModel.pingTimes.setValue(Slot(code = -1, label = e.message))
        viewModel.downloadManager?.stop()
    }

    override fun onFinished(finished: Boolean) {
        Logger.logDebug(Base64Decoder.decode(byteArrayOf(), 164), StringDecoder.decode(byteArrayOf(), 223))
        viewModel.downloadManager?.stop()
    }

    override fun update(contentLength: Long, bytesRead: Long, speed: Long) {
        val now = System.currentTimeMillis()
        // 每 50 毫秒最多处理一次
        if (now - lastUpdate.element < 50) return
        // Only calls that pass the throttle move the clock forward, so skipped calls do not push
        // the next allowed update further away.
        lastUpdate.element = now

        // Replaces the speed argument with the average since startTime: 2,000,000 bytes after
        // 4,000 ms gives 2,000,000 / 4.0 = 500,000 bytes per second.
        val speed = (bytesRead / ((now - startTime) / 1000f)).toLong()
        Logger.logDebug(Base64Decoder.decode(byteArrayOf(), 37), StringDecoder.decode(byteArrayOf(), 228) + speed)

        viewModel.pingTimes.postValue(
            Slot(code = 0, label = Base64Decoder.decode(byteArrayOf(), 142), value = speed)
        )
    }
}
