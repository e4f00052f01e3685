/*
 * Bridges a callback result into a suspended coroutine by casting the received value to Boolean,
 * logging it and resuming the stored continuation with it.
 */
package app.peldenia.securitycheck.continuation

import app.media.model.ResultCallback
import app.network.probe.Logger
import app.codec.base64.Base64Decoder
import kotlin.Result
import kotlin.coroutines.Continuation
import oo0o00O0.oO0oOOoO.oooOOo0

/**
 * 恢复器
 */
class ContinuationResumer<T>(
    val continuation: Continuation<T>,
) : ResultCallback<Any> {
    /**
     * A non-Boolean value throws ClassCastException before anything is logged or resumed, and a
     * continuation may be resumed only once.
     */
    override fun accept(success: Any) {
        val result = (success as Boolean)

        Logger.logDebug(oooOOo0.oo0ooO0(byteArrayOf(), 107), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 68) + result)
        // 将结果回传给挂起的协程
        (continuation as Continuation<Boolean>).resumeWith(
            Result.success(result),
        )
    }
}
