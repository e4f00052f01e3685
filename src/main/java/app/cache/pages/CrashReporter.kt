/*
 * Acts as an RxJava Consumer of throwables. On each call it rebuilds two byte arrays into text. It
 * then writes a warning and an error carrying the throwable through the LockScreenConfig logger.
 */
package app.cache.pages

import app.battery.rx.LockScreenConfig
import io.reactivex.rxjava3.functions.Consumer

object CrashReporter : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        val config = LockScreenConfig
        val logger = config.logger()
        // decodes the log message in place
        val message = byteArrayOf()
        // The loop runs from the highest index down, so each byte is XORed with its predecessor
        // before that predecessor changes.
        for (i in 24 downTo 1) {
            message[i] = (message[i].toInt() xor message[i - 1].toInt()).toByte()
        }
        message[0] = (26 xor message[0].toInt()).toByte()
        logger.warn(String(message))
        val errorLogger = config.logger()
        // decodes the error tag in place
        val tag = byteArrayOf()
        for (i in 14 downTo 1) {
            tag[i] = (tag[i].toInt() xor tag[i - 1].toInt()).toByte()
        }
        tag[0] = (241 xor tag[0].toInt()).toByte()
        errorLogger.error(error, String(tag))
    }
}
