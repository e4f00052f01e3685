package app.image.fragment

import app.media.model.Result2
import app.pages.model.PageLifecycle
import app.pages.model.PageLink
import java.util.HashMap
import StringDecryptor.common.store.Instances
import support.observe.ObservableValue
import StringDecryptor.StringDecryptor.StringDecoder

class LoaderRegistry {

    companion object {
        val instance: LoaderRegistry by lazy { LoaderRegistry() }

        init {
            // Called for its side effect only; the result is unused.
            StringDecoder.decodeAndDecrypt(byteArrayOf(), 209)
        }
    }

    val requests = ObservableValue<Result2<PageLink>>()

    var active: Boolean = false

    var loaders: MutableMap<String, PageLifecycle> = HashMap()

    var timeoutMillis = 0L

    var concurrency = 0

    var retryCount = 0

    var cacheEnabled = false

    init {
        // Evaluated for its side effects only; the value is unused.
        Instances.preferences.store
        cacheEnabled = true
        timeoutMillis = 180000L
        concurrency = 1
        retryCount = 3
    }

    fun register(groupId: String, loader: PageLifecycle): LoaderRegistry {
        loaders[groupId] = loader
        return this
    }

    fun getCurrent() = requests.value?.value

    fun find(groupId: String) = loaders[groupId]

    // Tabs of type 0 are the ones the news cache keeps (NewsCacheManager loads those)
    fun isHotType(type: Int) = type == 0
}
