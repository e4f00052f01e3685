package com.vellafen.module.cyleLor

import app.framework.base.util.coroutine.step.StepScope
import app.module.base.context.getAppContext
import app.clean.document.ImgCleanFragment
import app.media.model.MediaItem
import app.media.scan.MediaLibrary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AddToMediaStoreStep(val cleanFragment: ImgCleanFragment,val items: ArrayList<MediaItem>) : StepScope.Step() {

    override suspend fun run(): Boolean = suspendCoroutine { cont ->
        val next = StepScope.StepContinuation(cont)
        cleanFragment.viewScope.launch(Dispatchers.IO) {
            //在io线程执行
            for (item in items) {
                MediaLibrary().addToMediaStore(getAppContext(), item.path!!)
            }

            delay(2000)
            next.resume(true)
        }
    }
}
