/*
 * Runs each pipe of a ScanSession on the IO dispatcher and deletes the children of every non-null
 * entry a pipe reports. The callback receives only the children whose deletion returned true. As
 * in JunkCollector, the session's cancelled flag is set while pipes run and cleared at the end. A
 * run that finds the flag already set, or finds no items, returns at once.
 */
package app.junk.scan2

import android.util.Log
import app.codec.base64.Base64Decoder
import app.junk.scan2.ScanSession.Companion.deleteEntry
import app.media.model.MediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * 垃圾清理执行器
 * 
 * 遍历管线中各组件的 scan() 完成清理动作。
 * 
 */
class JunkRunner(
    private val session: ScanSession,
    private val callback: (MediaItem) -> Unit,
) {

    /**
     * withContext suspends the caller until the checks and the loop have run on the IO dispatcher.
     */
    suspend fun run() = withContext(Dispatchers.IO) {
        if (session.items == null || session.items.isEmpty()) {
            Log.d(StringDecoder.decode(byteArrayOf(), 124), Base64Decoder.decode(byteArrayOf(), 68))
            return@withContext
        }

        if (session.cancelled.get()) {
            Log.d(Base64Decoder.decode(byteArrayOf(), 240), Base64Decoder.decode(byteArrayOf(), 200))
            return@withContext
        }

        for (item in session.items) {
            // When running is false, the pipe is not scanned, but cancelled is still cleared
            // afterwards.
            if (session.running.get()) {
                session.cancelled.set(true)
                item.scan { entry ->
                    if (entry != null) {
                        // An entry whose children are null deletes nothing.
                        entry.children?.forEach { child ->
                            val deleted = session.deleteEntry(child)
                            if (deleted) {
                                callback.invoke(child)
                            }
                        }
                    }
                }
            }
        }
        session.cancelled.set(false)
    }
}
