package app.lock.core.config

import app.lock.core.config.model.NewsConfig
import app.storage5.KeyValueStore
import com.google.gson.Gson

/** The lock screen's news config as last stored (JSON in the key-value store). */
object LockConfigStore {
    private const val KEY = "lock_news_config"

    fun current(): NewsConfig? =
        KeyValueStore.getInstance().getString(KEY)?.let { Gson().fromJson(it, NewsConfig::class.java) }
}
