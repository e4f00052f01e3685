package com.vellafen.peldenia.ui.scenes.model.networktest

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.download.progress.ProgressListener
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Downloads a file for the network speed test while [running]: each read goes to the download's listener; the run ends
 * (and [listener] hears onClose) on [stop], which also comes when the owner is destroyed.
 */
class NetworkDownloadManager(owner: LifecycleOwner) {

    var listener: ProgressListener? = null

    val progressListener: ProgressListener? get() = listener

    val running = AtomicBoolean(false)

    private var call: Call? = null

    init {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) stop()
        })
    }

    fun download(url: String, progress: ProgressListener) {
        call = OkHttpClient().newCall(Request.Builder().url(url).build()).also {
            it.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    if (running.get()) Handler(Looper.getMainLooper()).post { progress.onFailed(e) }
                }

                override fun onResponse(call: Call, response: Response) {
                    response.use {
                        val body = it.body ?: return
                        val input = body.byteStream()
                        val buffer = ByteArray(8192)
                        var total = 0L
                        try {
                            while (running.get()) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                total += read
                                progress.update(read.toLong(), body.contentLength(), total)
                            }
                            progress.onFinished(true)
                        } catch (e: IOException) {
                            onFailure(call, e)
                        }
                    }
                }
            })
        }
    }

    fun stop() {
        if (running.getAndSet(false)) {
            call?.cancel()
            listener?.onClose()
        }
    }
}
