/*
 * Keeps a registry of scan sessions keyed by each session's state value and starts work on them.
 * savePage registers a session and then suspends while a collector runs on the IO dispatcher.
 * removePage launches block removal only for a registered session, and requestPage launches a run
 * without registering anything.
 */
package app.pagecache

import app.codec.base64.Base64Decoder
import app.junk.scan2.JunkCollector
import app.junk.scan2.JunkRunner
import app.junk.scan2.RemovePageBlock
import app.junk.scan2.ScanSession
import app.media.model.MediaItem
import app.media.model.Playlist
import app.storage2.ScopeHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PageCache {
    companion object {
        /**
         * Renaming the getter to instance keeps its JVM signature from clashing with the explicit
         * getInstance() function below.
         */
        @get:JvmName("instance")
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PageCache()
        }

        init {
            // decoded value is not kept
            Base64Decoder.decodeAndDecrypt(ByteArray(0), 61)
        }

        fun getInstance(): PageCache {
            return instance
        }
    }

    private val pageMap by lazy {
        mutableMapOf<Int, ScanSession>()
    }

    /**
     * Returns the live map itself, so anything a caller puts or removes changes this cache.
     */
    fun getPages(): MutableMap<Int, ScanSession> {
        return pageMap
    }

    /**
     * An unknown pageId does nothing, and the removal is only launched, so this returns before it
     * finishes.
     */
    fun removePage(pageId: Int, blockId: List<MediaItem>) {
        this.getPages().get(pageId)?.let { chain ->
            ScopeHelper.launch { RemovePageBlock(chain, blockId).run() }
        }
    }

    suspend fun savePage(chain: ScanSession, onPlaylistComplete: (Playlist) -> Unit) {
        // A later session with the same state replaces the earlier entry, and nothing in this
        // class removes entries.
        this.getPages().put(chain.state, chain)
        withContext(Dispatchers.IO) { JunkCollector(chain, onPlaylistComplete).collect() }
    }

    fun requestPage(chain: ScanSession, onItems: (MediaItem) -> Unit) {
        ScopeHelper.launch { JunkRunner(chain, onItems).run() }
    }
}
