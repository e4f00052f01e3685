/*
 * Keeps a response status, a response time and an update time in LocalStore, under keys built once
 * when the object is initialized. Status reads and writes share one mutex and run on LocalStore's
 * executor dispatcher, and each write also copies the status into MemoryCache. An AtomicReference
 * holds the last status set in this process, and getRespStatus returns it in place of the stored
 * one when it is not empty.
 */
package app.auth

import app.strings.codec.base.bytes.ByteDecoder
import support.util.crypt.text.bytes.KeyedDecoder
import StringDecryptor.StringDecryptor.StringDecoder
import app.store.LocalStore
import app.store.MemoryCache
import app.text.SpanHelper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference

object OnlinePersistence {
    @JvmField
    val respAtKey: String = run {
        val bytes = byteArrayOf()
        ByteDecoder.decodeInPlace(bytes, 114)
        String(bytes, Charsets.UTF_8)
    }

    @JvmField
    val respStatusKey: String = run {
        val bytes = byteArrayOf()
        SpanHelper.decodeString(bytes, 110, bytes, Charsets.UTF_8)
    }

    @JvmField
    val updateTimeKey: String = run {
        val bytes = byteArrayOf()
        SpanHelper.decodeString(bytes, 168, bytes, Charsets.UTF_8)
    }

    @JvmField
    val mutex = Mutex()

    /** Status set in this process; preferred over the stored one when not empty. */
    @JvmField
    val cachedRespStatus = AtomicReference<String>()

    init {
        // Results are discarded.
        StringDecoder.decode(byteArrayOf(), 159)
        KeyedDecoder.decode(byteArrayOf(), 90)
    }

    suspend fun getUpdateTime(): Long {
        // first() suspends until the flow emits once, and yields 0L when nothing is stored.
        return LocalStore.reader().longFlow(updateTimeKey, 0L).first()
    }

    /**
     * Reads the stored status under the lock; the cached status wins when it is not empty.
     */
    suspend fun getRespStatus(): String? {
        // The cached value is read before the lock is taken.
        val cached = cachedRespStatus.get()
        val stored: String? = mutex.withLock {
            withContext(LocalStore.executor().dispatcher) {
                LocalStore.getString(respStatusKey)
            }
        }
        return if (cached.isNullOrEmpty()) stored else cached
    }

    suspend fun setRespStatus(status: String) {
        // Swaps in the status only if the reference still holds the value just read; otherwise the
        // swap does nothing.
        cachedRespStatus.compareAndSet(cachedRespStatus.get(), status)
        mutex.withLock {
            withContext(LocalStore.executor().dispatcher) {
                LocalStore.putString(respStatusKey, status)
            }
            // Runs inside the lock after the store write returns, so the memory copy is updated
            // only after the stored one.
            MemoryCache.put(respStatusKey, status)
        }
    }

    suspend fun getRespAt(): Long {
        return LocalStore.reader().longFlow(respAtKey, 0L).first()
    }
}
