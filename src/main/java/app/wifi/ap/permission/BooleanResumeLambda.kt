/*
 * Turns a Boolean callback into a continuation resume, passing the received value as a success.
 */
package app.wifi.ap.permission

import kotlin.coroutines.Continuation

class BooleanResumeLambda(val continuation: Continuation<Boolean>) : (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
        continuation.resumeWith(Result.success(b))
    }

}
