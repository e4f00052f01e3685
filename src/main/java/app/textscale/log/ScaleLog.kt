/*
 * Writes tagged debug, info and warning messages through one ErrorLogger scope obtained when the
 * object loads; each call joins tag and message with a space.
 */
package app.textscale.log

import app.codec.base64.Base64Decoder
import app.base.log.ErrorLogger

internal object ScaleLog {
    private val logger: ErrorLogger.ScopedLog = ErrorLogger.getLogger(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 211))

    fun logDebug(tag: String, message: String) {
        logger.d("$tag $message")
    }

    fun logInfo(tag: String, message: String) {
        logger.i("$tag $message")
    }

    /**
     * Shorter aliases that forward to logDebug and logInfo.
     */
    fun debug(tag: String, message: String) = logDebug(tag, message)

    fun info(tag: String, message: String) = logInfo(tag, message)

    fun logWarning(tag: String, message: String) {
        logger.w("$tag $message")
    }
}
