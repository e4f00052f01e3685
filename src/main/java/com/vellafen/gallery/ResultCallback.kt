/*
 * Step that suspends until DismissAndSubmit resumes it. It launches that work on the main
 * dispatcher because it touches dialogs and the fragment manager.
 */
package com.vellafen.gallery

import androidx.lifecycle.lifecycleScope
import com.common.lib.app.base.helper.StepRunner
import app.cache.model.CacheEntry as MediaItem
import recycled.go.RecycledGalleryActivity as RecycledActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

class ResultCallback(private val hostActivity: RecycledActivity, private val list: List<MediaItem>) : StepRunner.Step() {
    override suspend fun awaitResult() = suspendCoroutine<Boolean> {
        // The raw continuation is wrapped before being handed on; this step completes only when
        // DismissAndSubmit resumes it.
        val callback = StepRunner.StepContinuation(it)
        hostActivity.lifecycleScope.launch(Dispatchers.Main) {
            DismissAndSubmit(callback, hostActivity, list).run()
        }
    }
}
