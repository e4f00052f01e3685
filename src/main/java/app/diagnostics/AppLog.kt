/*
 * Joins each tag and message with a space, then sends the result at error or info level to one
 * logger created when the object loads; log, logInfo and logError only forward to info and error.
 */
package app.diagnostics

import app.base.log.ErrorLogger
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * Etiket ve mesajı birleştirip [ErrorLogger.forTag] ile alınan
 * kayıtçıya ileten yardımcı.
 */
internal object AppLog {
    private val logger = ErrorLogger.forTag(StringDecoder.decode(byteArrayOf(), 59))

    fun error(tag: String, message: String) {
        logger.error("$tag $message")
    }

    fun info(tag: String, message: String) {
        logger.info("$tag $message")
    }

    fun log(tag: String, message: String) = info(tag, message)

    fun logInfo(tag: String, message: String) = info(tag, message)

    fun logError(tag: String, message: String) = error(tag, message)
}
