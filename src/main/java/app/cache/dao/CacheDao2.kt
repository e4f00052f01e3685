package app.cache.dao

import androidx.lifecycle.LiveData
import app.cache.model.CacheEntry

/** The gallery database's recycle-bin table (its Room implementation is app.core.main.cache.dao.CacheDao_Impl). */
interface CacheDao2 {
    fun insert(entry: CacheEntry): Long

    fun deleteById(id: Long)

    fun getAll(): List<CacheEntry>

    fun observeByUrl(url: String): LiveData<List<CacheEntry>>

    fun observeAll(): LiveData<List<CacheEntry>>
}
