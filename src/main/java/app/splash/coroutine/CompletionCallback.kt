/*
 * Ignores the Boolean result: it runs onAccept, decrements pendingCount, then runs onComplete, so
 * onComplete already sees the lowered count.
 */
package app.splash.coroutine

import app.media.model.ResultCallback
import java.util.concurrent.atomic.AtomicInteger

class CompletionCallback<T>(
    val onAccept: Runnable,
    val pendingCount: AtomicInteger,
    val onComplete: Runnable
) : ResultCallback<Boolean> {
    override fun accept(result: Boolean) {
        onAccept.run()
        pendingCount.decrementAndGet()
        onComplete.run()
    }
}
