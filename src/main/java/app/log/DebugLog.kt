package app.log

import app.core.log.logger.ErrorLogger
import common.StringDecryptor.StringDecoder

object DebugLog {
    private val logger = ErrorLogger.forTag(StringDecoder.decode(byteArrayOf(), 93))

    fun log(prefix: String, message: String) {
        logger.log("$prefix $message")
    }
}
