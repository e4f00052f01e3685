package app.cache.pages

import app.base.result.ValueResult
import app.battery.rx.LockScreenConfig
import app.rx.Callback2

/**
 * Logs a fixed message, then inserts the received item at [index] into the current list
 * (only when the index is inside it) and publishes the new list.
 */
class InsertAtIndexConsumer<T>(
    private val owner: PageLoader,
    private val index: Int
) : Callback2 {
    override fun accept(v: Any) {
        val item = v as T
        val logger = LockScreenConfig.logger()
        val bytes = byteArrayOf()
        for (i in 23 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (225 xor bytes[0].toInt()).toByte()
        logger.log(String(bytes, Charsets.UTF_8))
        val current = (owner.items.safeValue()!!.data as List<T>?).orEmpty()
        owner.items.value = ValueResult(
            current.toMutableList().apply {
                if (index < size) add(index, item)
            }
        )
    }
}
