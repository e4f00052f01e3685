/*
 * Continues a pending removal after a login attempt: on success it passes the captured queue,
 * context, task and result callback to the queue's processTask, and on failure it reports false to
 * the result callback. The task's item id and the login outcome are logged first.
 */
package app.account.callback

import app.textscale.log.ScaleLog
import StringDecryptor.StringDecryptor.StringDecoder

class LoginCallback(private val captured: DialogOwner) : (Boolean) -> Unit {
    override fun invoke(loginSuccess: Boolean) {
        ScaleLog.debug(
            StringDecoder.decode(
                byteArrayOf(),
                23
            ),
            StringDecoder.decode(
                byteArrayOf(),
                248
            ) + captured.removeTask.item.id + StringDecoder.decode(
                byteArrayOf(),
                35
            ) + loginSuccess
        )
        if (loginSuccess) {
            val queue = captured.queue
            val context = captured.context
            val removeTask = captured.removeTask
            val resultCallback = captured.resultCallback
            queue.processTask(context, removeTask, resultCallback)
        } else {
            captured.resultCallback.accept(false)
        }
    }
}
