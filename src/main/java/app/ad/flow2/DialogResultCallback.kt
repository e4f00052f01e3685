/*
 * Resumes a suspended caller with the Boolean reported alongside a Fragment; the fragment argument
 * is not used.
 */
package app.ad.flow2

import androidx.fragment.app.Fragment
import app.media.model.BiCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DialogResultCallback(
        val continuation: Continuation<Boolean>
) : BiCallback<Fragment, Boolean> {
    override fun accept(t: Fragment, u: Boolean) {
        val result = u
        continuation.resume(result)
    }
}
