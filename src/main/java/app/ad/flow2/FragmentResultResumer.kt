/*
 * Bridges a two-argument fragment callback to a coroutine by resuming it with the second argument
 * as a nullable Boolean.
 */
package app.ad.flow2

import androidx.fragment.app.Fragment
import app.media.model.BiCallback
import kotlin.coroutines.Continuation

class FragmentResultResumer(
    @JvmField val continuation: Continuation<Boolean?>
) : BiCallback<Any?, Any?> {
    override fun accept(first: Any?, second: Any?) {
        val fragment = first as Fragment?
        val result = second as Boolean?
        continuation.resumeWith(Result.success(result))
    }
}
