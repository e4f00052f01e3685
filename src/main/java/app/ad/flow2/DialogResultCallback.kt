package app.ad.flow2

import androidx.fragment.app.Fragment
import app.media.model.BiCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DialogResultCallback<T, O>(
        val continuation: Continuation<Boolean>
) : BiCallback {
    override fun accept(t: Any?, u: Any?) {
        val fragment = t as Fragment
        val result = u as Boolean
        continuation.resume(result)
    }
}
