/*
 * Resumes a suspended coroutine from a callback: accept casts the delivered value to a nullable
 * Boolean, logs it and passes it on as a successful result.
 */
package app.peldenia.securitycheck.continuation

import app.codec.base64.Base64Decoder
import app.media.model.ResultCallback
import app.network.probe.Logger
import kotlin.coroutines.Continuation
import StringDecryptor.StringDecryptor.StringDecoder

class ContinuationConsumer<T>(private val continuation: Continuation<Any?>) : ResultCallback<Any?> {
    override fun accept(value: Any?) {
        // Null passes through unchanged, but any non-Boolean value throws here.
        val isGranted: Boolean? = value as Boolean?
        Logger.logDebug(StringDecoder.decode(byteArrayOf(), 72), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 111) + isGranted)
        continuation.resumeWith(Result.success(isGranted))
    }
}
