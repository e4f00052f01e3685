/*
 * Wraps one unbounded ConcurrentLinkedQueue, exposed as a JVM field, which callers add to and poll
 * directly.
 */
package app.ad.pool

import StringDecryptor.StringDecryptor.StringDecoder
import java.util.concurrent.ConcurrentLinkedQueue

class QueueHolder<T> {

    //线程安全的队列
    @JvmField
    val  queue = ConcurrentLinkedQueue<T>()

    companion object {
        private val TAG: String = StringDecoder.decode(byteArrayOf(), 222)
    }
}
