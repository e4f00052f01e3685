/*
 * Sends messages to one tagged error logger, joining prefix and message with a space.
 */
package app.log

import app.base.log.ErrorLogger
import StringDecryptor.StringDecryptor.StringDecoder

object DebugLog {
    private val logger = ErrorLogger.forTag(StringDecoder.decode(byteArrayOf(), 93))

    fun log(prefix: String, message: String) {
        logger.log("$prefix $message")
    }
}
