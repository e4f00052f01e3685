/*
 * Keeps tasks in a priority queue and passes them to schedule, which does one of three things: it
 * runs a task's action at once, leaves the task queued because a higher-priority task is waiting,
 * or posts it to a main-Looper handler to retry after DELAY_MS. enqueue adds a task and then
 * schedules the queue head. cancel removes a task by id and then schedules the new head.
 * handleMessage passes delayed tasks back to schedule with immediate set. A task that has run
 * stays in the queue marked running, and dispatchDepth counts repeated schedule calls on such a
 * task.
 */
package app.scheduler

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.core.runtime.os.TaskHandler
import app.base.log.ErrorLogger
import app.codec.base64.Base64Decoder
import common.util.delegates.ResourceCloser
import StringDecryptor.StringDecryptor.StringDecoder
import java.util.PriorityQueue

/**
 * Scheduler backed by a priority queue and a main-thread handler.
 *
 * A task with priority 1 that is not scheduled with `immediate = true` is
 * posted to the handler and scheduled again after 150 ms; other tasks run
 * right away unless a queued task has a higher priority.
 */
object TaskScheduler : Handler.Callback {

    val TAG: String = run {
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (57 xor bs[0].toInt()).toByte()
        String(bs, Charsets.UTF_8)
    }
    val logger = ErrorLogger.forTag(run {
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (38 xor bs[0].toInt()).toByte()
        String(bs, Charsets.UTF_8)
    })

    private const val MSG_DELAYED_SCHEDULE = 1
    private const val DELAY_MS = 150L
    private const val MAX_DISPATCH_DEPTH = 3

    /**
     * Set back to 0 whenever schedule receives a queued task, and raised by each call that
     * receives a task not in the queued state.
     */
    var dispatchDepth = 0

    val queue: PriorityQueue<Task> by ResourceCloser.IntOrder.lazy {
        // Initial capacity is 5; the comparator puts the highest priority at the head, so peek
        // returns it.
        PriorityQueue<Task>(5, TaskPriorityComparator)
    }

    val handler: Handler by ResourceCloser.IntOrder.lazy {
        TaskHandler(this, Looper.getMainLooper())
    }

    @Synchronized
    fun enqueue(task: Task) {
        val bs = byteArrayOf()
        for (i in 8 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (bs[0].toInt() xor 207).toByte()
        logger.log(String(bs, Charsets.UTF_8) + task)
        queue.add(task)
        // The head is scheduled, which is not always the task just added; if the head is already
        // running, this call raises dispatchDepth.
        queue.peek()?.let { schedule(it, immediate = false) }
    }

    @Synchronized
    fun schedule(task: Task, immediate: Boolean) {
        if (task.state != Task.STATE_QUEUED) {
            // Example: with a running task at the head, four calls raise the depth to 4. The fifth
            // sees 4 > 3 and cancels the task, which removes it from the queue and schedules the
            // next head.
            if (dispatchDepth > MAX_DISPATCH_DEPTH) {
                logger.log(StringDecoder.decode(byteArrayOf(), 63))
                cancel(task.id)
            } else {
                dispatchDepth++
            }
            val bs = byteArrayOf()
            for (i in 36 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 37).toByte()
            logger.log(String(bs, Charsets.UTF_8) + ' ' + task + StringDecoder.decode(byteArrayOf(), 87) + dispatchDepth)
            return
        }
        dispatchDepth = 0

        // Priority 1 with immediate false gives 150 ms; any other priority, or a call from
        // handleMessage, gives 0.
        val delay = if (immediate || task.priority != 1) 0L else DELAY_MS
        val delayPrefix = byteArrayOf()
        for (i in 11 downTo 1) {
            delayPrefix[i] = (delayPrefix[i].toInt() xor delayPrefix[i - 1].toInt()).toByte()
        }
        delayPrefix[0] = (delayPrefix[0].toInt() xor 58).toByte()
        val delayLabel = byteArrayOf()
        for (i in 15 downTo 1) {
            delayLabel[i] = (delayLabel[i].toInt() xor delayLabel[i - 1].toInt()).toByte()
        }
        delayLabel[0] = (delayLabel[0].toInt() xor 140).toByte()
        logger.log(String(delayPrefix, Charsets.UTF_8) + ',' + task + String(delayLabel, Charsets.UTF_8) + delay)

        if (delay == 0L) {
            // Check if higher priority task is waiting
            val higher = queue.any { it.priority > task.priority }
            // The task itself never counts here, since its own priority is not greater than
            // itself. A delayed task is passed over this way when a higher-priority task is in the
            // queue by the time it returns, and it stays queued.
            if (higher) {
                val waitPrefix = byteArrayOf()
                for (i in 11 downTo 1) {
                    waitPrefix[i] = (waitPrefix[i].toInt() xor waitPrefix[i - 1].toInt()).toByte()
                }
                waitPrefix[0] = (waitPrefix[0].toInt() xor 58).toByte()
                val waitSuffix = byteArrayOf()
                for (i in 27 downTo 1) {
                    waitSuffix[i] = (waitSuffix[i].toInt() xor waitSuffix[i - 1].toInt()).toByte()
                }
                waitSuffix[0] = (56 xor waitSuffix[0].toInt()).toByte()
                logger.log(String(waitPrefix, Charsets.UTF_8) + ' ' + task.name + ' ' + String(waitSuffix, Charsets.UTF_8))
                return
            }
            logger.log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 44) + task.state + Base64Decoder.decodeAndDecrypt(byteArrayOf(), 184) + task)
            if (task.state == Task.STATE_QUEUED) {
                task.state = Task.STATE_RUNNING
                logger.debug(task.toString() + StringDecoder.decode(byteArrayOf(), 234))
                // Runs on the caller's thread while the lock is held, and the task is not removed
                // from the queue.
                task.action.run()
            }
        } else {
            // Post to the main-thread handler to schedule again after the delay
            val msg = handler.obtainMessage(MSG_DELAYED_SCHEDULE)
            // Setting the task as obj lets cancel drop this pending message with removeMessages.
            msg.obj = task
            handler.sendMessageDelayed(msg, delay)
        }
    }

    @Synchronized
    fun cancel(taskId: Int) {
        val iter = queue.iterator()
        while (iter.hasNext()) {
            val t = iter.next()
            // Only the first task with a matching id is removed.
            if (t.id == taskId) {
                val bs = byteArrayOf()
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (114 xor bs[0].toInt()).toByte()
                logger.log(String(bs, Charsets.UTF_8) + t)
                iter.remove()
                handler.removeMessages(MSG_DELAYED_SCHEDULE, t)
                break
            }
        }
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (bs[0].toInt() xor 65).toByte()
        logger.log(String(bs, Charsets.UTF_8) + ' ' + taskId)
        // The head is scheduled whether or not a task matched; an empty queue schedules nothing.
        val next = queue.peek()
        next?.let { schedule(it, immediate = false) }
    }

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == MSG_DELAYED_SCHEDULE) {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (65 xor bs[0].toInt()).toByte()
            logger.log(String(bs, Charsets.UTF_8) + msg.obj)
            val task = msg.obj as Task
            schedule(task, immediate = true)
        }
        // Returns true for every message, so all of them count as handled, including ones with
        // another what.
        return true
    }
}
