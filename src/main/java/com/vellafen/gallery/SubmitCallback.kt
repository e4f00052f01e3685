/*
 * Step that reports an event, then submits the items through SubmitEachItem on the IO dispatcher.
 * It suspends until SubmitEachItem resumes it with true.
 */
package com.vellafen.gallery

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.common.lib.app.base.helper.StepRunner
import app.cache.model.CacheEntry as MediaItem
import app.report.EventReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

class SubmitCallback(private val hostActivity: FragmentActivity, private val list: List<MediaItem>) : StepRunner.Step() {
    override suspend fun awaitResult() = suspendCoroutine<Boolean> {
        val callback = StepRunner.StepContinuation(it)
        EventReporter.reportEvent(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 114))
        // The IO dispatcher keeps the per-item enqueue work off the main thread, while the
        // suspended step waits for SubmitEachItem to resume it.
        hostActivity.lifecycleScope.launch(Dispatchers.IO) {
            SubmitEachItem(callback, list).run()
        }
    }
}
