/*
 * Enqueues one task per item, each on a newly created task queue, then resumes the waiting step.
 * An empty list resumes it at once.
 */
package com.vellafen.gallery

import app.cache.task.Task
import app.cache.task.TaskQueue as CloudClient
import app.gallery.delete.TaskHolder as UploadInfo
import app.gallery.delete.SingleDeleteJob as UploadTask
import app.cache.model.CacheEntry as MediaItem
import kotlin.coroutines.Continuation

class SubmitEachItem(private val awaitResult: Continuation<Boolean>, private val list: List<MediaItem>) {
    fun run() {
        for (i in list) {
            val submit: CloudClient = CloudClient()
            val info = UploadInfo(i)
            val params = Task.ValueHolder(info.task)
            submit.enqueue(UploadTask(params))
        }
        // Resumes as soon as the loop returns, and the value is always true.
        awaitResult.resumeWith(Result.success(true))
    }
}
