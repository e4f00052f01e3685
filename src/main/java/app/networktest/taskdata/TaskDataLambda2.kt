/*
 * Builds a suspending test step that cancels any earlier job, launches a new one, then suspends
 * until a file download ends. It reads a JSON session value through AuthManager and parses it into
 * NetworkUrls. It picks the Wi-Fi URL or a fallback, then starts a NetworkDownloadManager whose
 * TaskProgressListener holds the continuation. Once the listener resumes it, speedProgress is set
 * to 60 and the step returns true.
 */
package app.networktest.taskdata

import app.auth.AuthManager
import app.codec.base64.Base64Decoder
import app.media.config.NetworkUrls
import app.network.probe.Logger
import app.permission.location.CoroutineUtils
import com.google.gson.Gson
import com.vellafen.peldenia.ui.scenes.model.networktest.NetworkDownloadManager
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import androidx.lifecycle.LifecycleOwner
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * 下载文件测试网络速度，结束后将进度更新为 60
 */
fun taskDataLambda2(viewModel: NetworkTestViewModel, appContext: LifecycleOwner): suspend () -> Boolean = {
    Logger.logDebug(Base64Decoder.decode(byteArrayOf(), 225), Base64Decoder.decode(byteArrayOf(), 247))

    // 取消上一个任务（如果有）
    viewModel.job?.cancel()
    viewModel.job = CoroutineUtils.launch(viewModel, launchedJobLambda(viewModel))

    suspendCoroutine<Boolean> { cont ->
        // 通过 AuthManager 会话缓存获取 NetworkUrls 对象
        val urlJson = AuthManager.instance.getSessionValue(Base64Decoder.decode(byteArrayOf(), 232))
        Logger.logDebug(
            Base64Decoder.decode(byteArrayOf(), 212),
            Base64Decoder.decode(byteArrayOf(), 223) + urlJson
        )

        // Any parse exception is printed and turned into null, so a malformed session value leads
        // to the fallback URL instead of failing the step.
        val networkUrls = try {
            Gson().fromJson(urlJson, NetworkUrls::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        var url = networkUrls?.urlWifi
        Logger.logDebug(StringDecoder.decode(byteArrayOf(), 159), Base64Decoder.decode(byteArrayOf(), 4) + url)

        // Catches a null NetworkUrls, a null urlWifi and an empty string alike.
        if (url.isNullOrEmpty()) {
            url = Base64Decoder.decode(byteArrayOf(), 206)
        }
        Logger.logDebug(Base64Decoder.decode(byteArrayOf(), 255), Base64Decoder.decode(byteArrayOf(), 206) + url)

        viewModel.downloadManager?.stop()

        // startTime is the base of the listener's average-speed figure. lastUpdate starts at 0, so
        // the listener's first update always passes its 50 ms throttle.
        val startTime = System.currentTimeMillis()
        val lastUpdate = Ref.LongRef()

        val downloadManager = NetworkDownloadManager(appContext)

        // 先创建 listener
        val listener = TaskProgressListener(url, lastUpdate, startTime, cont, viewModel, appContext)

        // 然后赋值给 downloadManager
        downloadManager.listener = listener

        downloadManager.running.set(true)

        val firstRef = Ref.LongRef()
        val secondRef = Ref.LongRef()
        downloadManager.download(url, ProgressForwarder(downloadManager, firstRef, secondRef))
        // Stored on the view model so the listener's onFailed and onFinished can stop this
        // manager.
        viewModel.downloadManager = downloadManager
    }

    viewModel.speedProgress.setValue(60f)

    true
}
