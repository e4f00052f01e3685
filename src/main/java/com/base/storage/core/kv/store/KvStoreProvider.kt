package com.base.storage.core.kv.store

import app.storage5.KeyValueStore
import io.reactivex.rxjava3.core.Single

/** Reads of the app's key-value store as Rx singles. */
object KvStoreProvider {
    fun store(): Store = Store

    fun buildKey(prefix: String, key: String): String = prefix + key

    object Store {
        fun getInt(key: String, defaultValue: Int = 0): Single<Int> =
            Single.fromCallable { KeyValueStore.getInstance().getInt(key, defaultValue) }

        fun getLong(key: String, defaultValue: Long): Single<Long> =
            Single.fromCallable { KeyValueStore.getInstance().getLong(key, defaultValue) }

        fun putInt(key: String, value: Int): Single<Boolean> =
            Single.fromCallable { KeyValueStore.getInstance().mmkv.encode(key, value) }
    }
}
