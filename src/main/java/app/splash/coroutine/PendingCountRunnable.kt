/*
 * Logs a decoded prefix followed by the counter's current value. It then resumes the continuation
 * with true once the counter has dropped to zero or below, and otherwise leaves it suspended.
 */
package app.splash.coroutine

import app.codec.base64.Base64Decoder
import app.permission.request.PermissionRequester
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation

class PendingCountRunnable(
    val counter: AtomicInteger,
    val continuation: Continuation<Boolean>
) : Runnable {
    override fun run() {
        PermissionRequester.instance.logger().log(
            Base64Decoder.decodeAndDecrypt(
                byteArrayOf(),
                63
            ) + counter.get()
        )
        if (counter.get() <= 0) {
            continuation.resumeWith(Result.success(true))
        }
    }
}
