package app.data.local.core.store.query.count

import com.base.storage.core.kv.store.KvStoreProvider
import io.reactivex.rxjava3.core.Single

/** Counters kept in the key-value store. */
object CountQueries {
    fun instance(): CountQueries = this

    fun count(key: String, defaultValue: Int = 0): Single<Int> = KvStoreProvider.store().getInt(key, defaultValue)
}
