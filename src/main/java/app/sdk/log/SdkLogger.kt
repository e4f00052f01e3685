/*
 * Adapts LogSink calls to a scoped ErrorLogger, choosing the logger method from the numeric
 * priority and prefixing each message with its tag and a decoded string.
 */
package app.sdk.log

import app.adapt.logging.tracker.LogSink
import app.codec.base64.Base64Decoder
import support.util.builders.text.StringBuilders.tagBuilder
import app.base.log.ErrorLogger
import app.crypto.StringDecryptor
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * SDK 日志输出：
 * - 在首次使用时才初始化 Logger（避免重复创建）
 * - 使用惰性委托（Lazy）确保线程安全
 */
class SdkLogger : LogSink {

    // 仅在第一次访问时初始化 ErrorLogger.scoped(...)
    val logger by lazy {
        // The scope name is decoded once, on first access to logger, not on each log call.
        ErrorLogger.scoped(StringDecoder.decode(byteArrayOf(), 0x1a))
    }

    // priority 取值：2 verbose、3 debug、4 info、5 warn、6 error
    override fun log(priority: Int, tag: String, message: String, span: Throwable?) {

        // Priorities outside 2 to 6, such as 0 or 7, still reach logger.info with their own
        // decoded infix.
        when (priority) {
            3 -> logger.debug(tagBuilder(tag).append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 0x48)).append(message).toString())
            6 -> {
                // With a throwable, tag and message go to error as separate arguments after a
                // decoded string instead of being concatenated.
                if (span != null) {
                    logger.error(span, StringDecoder.decode(byteArrayOf(), 0x74), tag, message)
                } else {
                    logger.error(tagBuilder(tag).append(StringDecoder.decode(byteArrayOf(), 0x46)).append(message).toString())
                }
            }
            4 -> logger.info(tagBuilder(tag).append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 0xd1)).append(message).toString())
            5 -> logger.warn(tagBuilder(tag).append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 0x44)).append(message).toString())
            2 -> logger.verbose(tagBuilder(tag).append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 0xeb)).append(message).toString())
            else -> logger.info(tagBuilder(tag).append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 0xbc)).append(message).toString())
        }

    }
}
