/*
 * Singleton RxJava consumer that ignores each received value and writes the same text through
 * LockScreenConfig's logger.
 */
package app.cache.pages

import app.battery.rx.LockScreenConfig
import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs a fixed message for every value it receives.
 */
object ResultLogConsumer : Consumer<Any> {
    override fun accept(v: Any) {
        val logger = LockScreenConfig.logger()
        val bytes = byteArrayOf()
        // Walks from the top index down so each byte is combined with its still-unchanged
        // predecessor.
        for (i in 26 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (196 xor bytes[0].toInt()).toByte()
        logger.log(String(bytes, Charsets.UTF_8))
    }
}
