/*
 * Removes gallery bucket items in sequence. enqueueAll fills a blocking queue with tasks, and
 * processNext takes one as currentTask and passes it to processTask. That task's result callback
 * reports to the caller and then starts the next task. A removal that reports status 1 pauses the
 * chain until onActivityResult completes it through the callback stored on currentTask, so the
 * hosting activity must forward its results here for the queue to keep moving.
 */
package app.account.callback

import android.app.Activity
import android.content.Context
import app.text.SpanHelper
import app.codec.text.TextDecoder
import app.media.model.MediaItem
import app.media.model.ResultCallback
import app.gallery.model.BucketItem
import app.gallery.delete.GalleryRemover
import app.cache.task.Task
import app.cache.task.TaskQueue
import app.gallery.delete.RemoveRequest
import android.util.Log
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus
import java.util.Objects
import java.util.concurrent.LinkedBlockingQueue
import StringDecryptor.StringDecryptor.StringDecoder

class RemoveTaskQueue {
    @JvmField
    val pendingTasks = LinkedBlockingQueue<RemoveTask>()
    @JvmField
    var currentTask: RemoveTask? = null

    /**
     * The queue is drained by recursion through callbacks, not by a loop: each next task starts
     * inside the previous task's result callback. On an empty queue it returns without calling the
     * callback, so the caller gets one accept per task and no end signal.
     */
    fun processNext(context: Context, callback: ResultCallback<BucketItem?>) {
        Log.w(TextDecoder.decode(byteArrayOf(), 209), "${StringDecoder.decode(byteArrayOf(), 179)}${pendingTasks.size}")
        if (pendingTasks.isNotEmpty()) {
            val task = pendingTasks.poll()
            if (task != null) {
                Log.w(StringDecoder.decode(byteArrayOf(), 16), "${StringDecoder.decode(byteArrayOf(), 231)}${task.item.id}")
                currentTask = task
                // poll already took the task off the queue. Because equality is by item id, this
                // removes one more queued task for the same id, if there is one.
                pendingTasks.remove(task)
                processTask(context, task, object : ResultCallback<Boolean> {
                    override fun accept(result: Boolean) {
                        Log.w(
                            StringDecoder.decode(byteArrayOf(), 164),
                            "${StringDecoder.decode(byteArrayOf(), 172)}${task.item.id}${StringDecoder.decode(byteArrayOf(), 71)}${result}"
                        )
                        if (SpanHelper.isTrue(byteArrayOf(), 21, result)) {
                            // Success reports the bucket item and failure reports null, so two
                            // tasks where the second fails give accept(item) and then
                            // accept(null).
                            callback.accept(task.item)
                        } else {
                            callback.accept(null)
                        }
                        processNext(context, callback)
                    }
                })
            }
        }
    }


    fun processTask(
        context: Context,
        task: RemoveTask,
        callback: ResultCallback<Boolean>,
    ) {
        Log.w(TextDecoder.decode(byteArrayOf(), 202), "${StringDecoder.decode(byteArrayOf(), 39)}${task.item.id}")
        val item = task.item
        val remover = TaskQueue()
        val request = RemoveRequest(item, context) { status: RemoveStatus ->
            // ordinal 0 is finished at once, ordinal 1 is finished later through onActivityResult, ordinal 2 failed
            when (status.ordinal) {
                0 -> {
                    Log.w(TextDecoder.decode(byteArrayOf(), 33), StringDecoder.decode(byteArrayOf(), 99))
                    callback.accept(true)
                }


                1 -> {
                    Log.w(TextDecoder.decode(byteArrayOf(), 137), TextDecoder.decode(byteArrayOf(), 73))
                    // Status 1 gives no answer now. The callback is parked on the task, and only
                    // onActivityResult for currentTask completes it, so the queue waits until
                    // then.
                    task.callback = { result -> callback.accept(result) }
                }

                2 -> callback.accept(false)
            }
        }
        val target = Task.ValueHolder(request.source)
        // A fresh TaskQueue is made for each task, and the removal runs through it with the
        // request's source, context and status callback.
        remover.enqueue(GalleryRemover(target, request.context, request.callback))
    }

    fun onActivityResult(
        requestCode: Int, resultCode: Int
    ) {
        // Only request code 100 is handled. Any other code leaves the pending task waiting.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                Log.w(StringDecoder.decode(byteArrayOf(), 30), "${StringDecoder.decode(byteArrayOf(), 168)}${currentTask?.item?.id}")
                // invoke returns Unit, so the let body runs and returns whenever a parked callback
                // exists. The log below runs only when there is no current task or no callback.
                currentTask?.let { task ->
                    task.callback?.invoke(true)?.let {
                        return
                    }
                }
                Log.w(TextDecoder.decode(byteArrayOf(), 45), StringDecoder.decode(byteArrayOf(), 51))
            } else {
                Log.w(TextDecoder.decode(byteArrayOf(), 165), "${StringDecoder.decode(byteArrayOf(), 12)}${currentTask?.item?.id}")
                currentTask?.let { task ->
                    task.callback?.invoke(false)?.let {
                        return
                    }
                }
                Log.w(StringDecoder.decode(byteArrayOf(), 150), StringDecoder.decode(byteArrayOf(), 240))
            }
        }
    }

    fun enqueueAll(
        context: Context,
        items: List<MediaItem>,
        callback: ResultCallback<BucketItem?>
    ) {
        // Items whose owner is null are skipped, so the caller can receive fewer results than
        // items.size.
        items.forEach { item ->
            item.owner?.let {
                pendingTasks.add(RemoveTask(it))
            }
        }
        processNext(context, callback)
    }

    class RemoveTask(
        @JvmField val item: BucketItem,
        @JvmField var callback: ((Boolean) -> Unit)? = null
    ) {
        // tasks are equal when they point at the same item id
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other != null && RemoveTask::class.java == other.javaClass) {
                val otherItem = (other as RemoveTask).item
                return item.id == otherItem.id
            }
            return false
        }

        /**
         * The hash uses the id alone to stay consistent with equals.
         */
        override fun hashCode(): Int {
            return Objects.hash(item.id)
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(TextDecoder.decode(byteArrayOf(), 38)).append(item)
                .append(StringDecoder.decode(byteArrayOf(), 18)).append(callback)
            return SpanHelper.build(byteArrayOf(115), 90, builder)
        }
    }


    companion object {
        const val initialIndex = 0

        init {
            StringDecoder.decode(byteArrayOf(), 41)
        }
    }
}
