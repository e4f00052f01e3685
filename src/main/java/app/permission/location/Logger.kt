/*
 * Holds one scoped error logger, created with the object, and writes each message as the function
 * name and the text joined by a space, at error or debug level.
 */
package app.permission.location

import app.base.log.ErrorLogger

import StringDecryptor.StringDecryptor.StringDecoder

/**
 * Logger class for handling logging functionality.
 */
object Logger {

    /**
     * 获取作用域 Log。
     */
    val logger = ErrorLogger.scoped(StringDecoder.decode(byteArrayOf(), 201))

    /**
     * 记录错误日志
     */
    fun logError(functionName: String, message: String) {
        logger.error("$functionName $message")
    }

    /**
     * 记录调试日志
     */
    fun logDebug(functionName: String, message: String) {
        logger.debug("$functionName $message")
    }
}
