/*
 * Hands a Boolean result to the fragment's pending callback if one is set, then clears it, so a
 * later result finds null and does nothing.
 */
package app.scenes.task.ui

import app.text.SpanHelper
import app.media.model.ResultCallback

/**
 * 结果消费者
 *
 * 收到结果后交给待处理的回调，并清空该回调
 */
class ResultConsumer(
    val fragment: TaskFragment
) : ResultCallback<Boolean> {

    override fun accept(value: Boolean) {
        val success = SpanHelper.toBoolean(byteArrayOf(), 81, value)
        fragment.pendingCallback?.accept(fragment, success)
        fragment.pendingCallback = null
    }
}
