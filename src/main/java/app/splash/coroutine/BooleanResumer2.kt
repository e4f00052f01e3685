/*
 * Bridges a ResultCallback of Boolean to a coroutine by resuming the stored continuation with each
 * received value.
 */
package app.splash.coroutine

import kotlin.Result
import app.media.model.ResultCallback

class BooleanResumer2<T>(
    val continuation: kotlin.coroutines.Continuation<Boolean>,
) : ResultCallback<Boolean> {
    override fun accept(result: Boolean) {
        continuation.resumeWith(Result.success(result))
    }
}
