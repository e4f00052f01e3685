/*
 * Suspends the caller while a coroutine in the fragment's view lifecycle scope shows a loading
 * dialog on the main thread, waits one second and then resumes with true. This keeps a dialog up
 * between the media-store step and hideLoading.
 */
package com.vellafen.module.cyleLor

import androidx.lifecycle.lifecycleScope
import app.clean.document.ImgCleanFragment
import app.media.model.MediaItem
import StringDecryptor.StringDecryptor.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ShowLoadingStep(val cleanFragment: ImgCleanFragment,items: ArrayList<MediaItem>) {

    suspend fun run(): Boolean = suspendCoroutine { cont ->
        val next = cont
        cleanFragment.viewLifecycleOwner.lifecycleScope.launch {
            //在主线程展示加载框
            withContext(Dispatchers.Main) {
                cleanFragment.showLoading(StringDecoder.decode(byteArrayOf(), 94))
            }
            //延时1秒
            delay(1000)
            // Resuming only after the delay holds the caller for that full second.
            next.resume(true)
        }
    }
}
