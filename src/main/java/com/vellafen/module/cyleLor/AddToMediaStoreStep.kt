/*
 * Suspends the caller while a coroutine on the fragment's view lifecycle scope passes each item's
 * path to MediaLibrary.addToMediaStore on the IO dispatcher, then waits two seconds and resumes
 * with true.
 */
package com.vellafen.module.cyleLor

import androidx.lifecycle.lifecycleScope
import app.context.getAppContext
import app.clean.document.ImgCleanFragment
import app.media.model.MediaItem
import app.media.scan.MediaLibrary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AddToMediaStoreStep(val cleanFragment: ImgCleanFragment,val items: ArrayList<MediaItem>) {

    suspend fun run(): Boolean = suspendCoroutine { cont ->
        val next = cont
        cleanFragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            //在io线程执行
            for (item in items) {
                // Each item's path must be non-null, because the !! throws on null.
                MediaLibrary().addToMediaStore(getAppContext(), item.path!!)
            }

            delay(2000)
            next.resume(true)
        }
    }
}
