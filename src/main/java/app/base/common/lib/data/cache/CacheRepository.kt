package app.base.common.lib.data.cache

import app.di.AppComponentHolder
import app.storage5.KeyValueStore
import io.reactivex.rxjava3.core.Single

/** Keeps values as timed JSON entries ([BaseBindingDialogFragment]) in the app's key-value store. */
class CacheRepository private constructor() {

    /** Keeps [value] under [key] with the time now; answers true once it is kept. */
    fun save(key: String, value: Any): Single<Boolean> = Single.fromCallable {
        val gson = AppComponentHolder.baseAppComponent.provide()
        val entry = BaseBindingDialogFragment(key, System.currentTimeMillis(), gson.toJson(value))
        KeyValueStore.getInstance().putString(key, gson.toJson(entry))
        true
    }

    companion object {
        private val instance = CacheRepository()

        fun getInstance(): CacheRepository = instance
    }
}
