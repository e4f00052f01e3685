/*
 * Holds the state one scan shares: the strategy list, a listener, an observable queue of Ranking
 * updates and two atomic flags. A builder supplies the limit and items before construction.
 * Companion extensions post the 101 and 103 progress codes to the queue. They also remove a media
 * item either through its document URI or, when it has none, through its file path.
 */
package app.junk.scan2

import android.provider.DocumentsContract
import android.util.Log
import app.ads.cache.EventBroadcaster
import app.di.AppComponentHolder
import app.scan.base.AppScanStrategy
import app.media.model.MediaItem
import app.media.model.Ranking
import app.storage2.FileUtils
import app.util.text.codec.strings.DecodedString
import support.observe.ObservableValue
import StringDecryptor.StringDecryptor.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class ScanSession(builder: ScanSessionBuilder) {
    /**
     * A null builder limit falls back to INITIAL_STATE, so an unset limit gives 0.
     */
    val state: Int = builder.limit?: INITIAL_STATE
    val items: List<AppScanStrategy>? = builder.items
    val listener: ItemListener? = builder.listener
    val queue = ObservableValue<Ranking>()
    /**
     * A new session starts with running true and cancelled false, which the scan loop reads before
     * each strategy.
     */
    val running = AtomicBoolean(true)
    val cancelled = AtomicBoolean(false)

    /**
     * The listener has no fluent setter and is set only through its property.
     */
    class ScanSessionBuilder() {
        var limit: Int? = null
        var items: List<AppScanStrategy>? = null
        var listener: ItemListener? = null
        fun setLimit(limit: Int): ScanSessionBuilder {
            this.limit = limit
            return this
        }
        fun setItems(items: List<AppScanStrategy>): ScanSessionBuilder {
            this.items = items
            return this
        }
    }

    /**
     * Receives a count together with a possibly null list of found media items.
     */
    interface ItemListener {
        fun onItemsFound(count: Long, result: List<MediaItem>?)
    }
    companion object {
        const val INITIAL_STATE = 0

        init {
            // Decoded once when the class is loaded; the result is not kept.
            DecodedString.get(byteArrayOf(), 78)
        }

        /**
         * Sets score 101 on the given Ranking and reposts that same object, so observers see the
         * earlier object changed.
         */
        fun ScanSession.markQueued(callback: Ranking): Unit {
            callback.score = 101
            this.queue.offer(callback = callback)
            Log.d(StringDecoder.decode(byteArrayOf(), 221), DecodedString.get(byteArrayOf(), 24))
        }
        /**
         * Sets the finishing code 103 and, unlike markQueued, also records an event through
         * EventBroadcaster.
         */
        fun ScanSession.markDone(callback: Ranking): Unit {
            callback.score = 103
            this.queue.offer(callback = callback)
            Log.d(DecodedString.get(byteArrayOf(), 68), StringDecoder.decode(byteArrayOf(), 59))
            EventBroadcaster.Companion.instance.log(s = DecodedString.get(byteArrayOf(), 89))
        }
        /**
         * Returns true only when the item was removed by the document delete or by the file
         * helper.
         */
        fun ScanSession.deleteEntry(item: MediaItem): Boolean {
            val uri = item.uri
            if (uri != null) {
                // Any exception from the document delete gives false, and the path is not tried in
                // that case.
                return (try {
                    val appComponent = AppComponentHolder.baseAppComponent
                    DocumentsContract.deleteDocument(/* resolver = */ appComponent.context.contentResolver, /* documentUri = */ uri)
                    true
                } catch (_: Exception) {
                    false
                })
            }
            // The path delete is used only when the item has no URI.
            return FileUtils.instance.delete(path = item.path)
        }
    }
}
