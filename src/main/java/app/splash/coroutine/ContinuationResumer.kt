/*
 * Hands each received Boolean to the held continuation as a successful result, resuming it.
 */
package app.splash.coroutine

import app.media.model.ResultCallback
import kotlin.Result
import kotlin.coroutines.Continuation

class ContinuationResumer<T>(
    val continuation: Continuation<Boolean>
) : ResultCallback<Boolean> {
    override fun accept(result: Boolean) {
        continuation.resumeWith(Result.success(result))
    }
}
