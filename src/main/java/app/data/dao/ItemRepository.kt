/*
 * Exposes cached entries from CacheDao2 as LiveData, fetched once at construction, and forwards
 * inserts and deletes to it.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import app.cache.dao.CacheDao2
import app.cache.model.CacheEntry
import StringDecryptor.StringDecryptor.StringDecoder

class ItemRepository(val dao: CacheDao2) {

    val allItems: LiveData<List<CacheEntry>> = dao.observeAll()
    val recentItems: LiveData<List<CacheEntry>> = dao.observeByUrl(StringDecoder.decode(byteArrayOf(), 91))
    val pinnedItems: LiveData<List<CacheEntry>> = dao.observeByUrl(StringDecoder.decode(byteArrayOf(), 123))

    /**
     * A positive id from the DAO counts as success; zero or below returns false.
     */
    fun insert(item: CacheEntry): Boolean {
        val id = dao.insert(item)
        return id > 0
    }

    fun delete(item: CacheEntry) {
        dao.deleteById(item.pageId)
    }
}
