package com.vellafen.module.cyleLor

import app.framework.base.util.coroutine.step.StepScope
import app.clean.document.ImgCleanFragment
import app.media.model.MediaItem
import StringDecryptor.StringDecryptor.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ShowLoadingStep(val cleanFragment: ImgCleanFragment,items: ArrayList<MediaItem>) : StepScope.Step() {

    override suspend fun run(): Boolean = suspendCoroutine { cont ->
        val next = StepScope.StepContinuation(cont)
        cleanFragment.viewScope.launch {
            //在主线程展示加载框
            withContext(Dispatchers.Main) {
                cleanFragment.showLoading(StringDecoder.decode(byteArrayOf(), 94))
            }
            //延时1秒
            delay(1000)
            next.resume(true)
        }
    }
}
