/*
 * Adapts a continuation to an (Int) -> Unit callback that ignores the integer and resumes with
 * true.
 */
package runner

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeOnInvoke(private val continuation: Continuation<Boolean>) : (Int) -> Unit {

    override fun invoke(value: Int) {
        continuation.resume(true)
    }
}
