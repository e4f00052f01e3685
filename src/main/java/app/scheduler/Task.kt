/*
 * Holds one unit of work for the scheduler: a name, a priority, a mutable state and the Runnable
 * to run, plus an id drawn from a counter that all instances share.
 */
package app.scheduler

import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import java.util.concurrent.atomic.AtomicInteger

/**
 * A managed task with priority, state, and execution action.
 * Larger priority values are dequeued first.
 */
class Task(
    val name: String,
    val priority: Int
) {
    companion object {
        const val STATE_QUEUED = 1
        const val STATE_RUNNING = 2

        val nextId = AtomicInteger(1)
    }

    /**
     * Ids start at 1 and rise by one for each Task created.
     */
    val id: Int = nextId.getAndIncrement()
    var state: Int = STATE_QUEUED
    lateinit var action: Runnable

    override fun toString(): String =
        SpanHelper.open('{').append(name).append(':').append(priority)
            .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 224)).append(id).append(':').append(hashCode())
            .append('}').toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Task) return false
        // Id and state are ignored, so two tasks with the same name and priority are equal.
        return name == other.name && priority == other.priority
    }

    override fun hashCode(): Int = 31 * name.hashCode() + priority
}
