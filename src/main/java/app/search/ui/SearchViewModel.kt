/*
 * Backs the search screen: fetchHotwords returns hotword keywords from a one-hour cache or the
 * network, hotwordsSource holds the loaded list as a Resource, and hotwords narrows it through
 * HotwordsMapper to a single item. openSearchResult posts the keyword to messageEvent, reports an
 * event with it, and shows a result fragment carrying it as an argument.
 */
package app.search.ui

import android.os.Bundle
import androidx.arch.core.util.Function
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.core.base.lib.arch.data.Resource
import app.base.data.ResourceLiveData
import app.base.log.ErrorLogger
import app.base.log.ErrorLogger.ScopedLog
import androidx.fragment.app.FragmentActivity
import StringDecryptor.StringDecryptor.StringDecoder
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import app.core.storage.slice.SliceStore as ApiClient
import app.net.model.SearchApi
import app.net.model.SearchWord
import app.search.ui.SearchQuery as Hotword
import app.ads.cache.EventBroadcaster
import app.util.fromJsonList
import app.util.toJson
import com.vellafen.module.quavilor.ui.search.SearchResultFragment
import quavilor.search.SearchActivity
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class SearchViewModel : ViewModel() {

    /**
     * Builds a new scoped logger on each call; only fetchHotwords uses it, on its warning and
     * error paths.
     */
    fun getLogger(): ScopedLog {
        val logger = ErrorLogger.scope(StringDecoder.decode(byteArrayOf(), 254))
        return logger
    }

    val hotwordsSource = ResourceLiveData<List<Hotword>>()
    val hotwords: LiveData<Resource<Hotword>> = hotwordsSource.map(HotwordsMapper()::apply)
    val messageEvent = MutableLiveData<CharSequence>()

    fun openSearchResult(keyWord: String, page: FragmentActivity) {
        // Set first, before the page is cast or anything is reported.
        messageEvent.value = keyWord


        val mPage1 = page as SearchActivity? ?: return

        val defaultKeyword = StringDecoder.decode(byteArrayOf(), 211)
        // An empty keyword is reported as defaultKeyword, but the fragment argument below still
        // gets the raw keyWord.
        val reportKeyword = if (keyWord.isNotEmpty()) keyWord else defaultKeyword
        val params = SpanHelper.paramsOf(byteArrayOf(), 96, reportKeyword)
        val keywordKey = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 231)
        params.put(keywordKey, reportKeyword)
        SpanHelper.report(byteArrayOf(), 58, EventBroadcaster.instance, params)

        val mPage = mPage1
        val argKey = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 244)
        val bundle = Bundle().apply {
            putString(argKey, keyWord)
        }
        val fragment = SearchResultFragment().apply {
            arguments = bundle
        }
        mPage.showFragment(fragment)
    }

    suspend fun fetchHotwords(): List<Hotword> {
        val key = StringDecoder.decode(byteArrayOf(), 232)
        var saved: List<SearchWord>? = null
        // blockingGet waits for the cached entry; a null entry goes straight to the network
        // request.
        ApiClient.getInstance().observe(key).blockingGet()?.let {
            // Cached hotwords are reused for one hour before a refresh is requested
            val expired = abs(System.currentTimeMillis() - it.timestamp) > TimeUnit.HOURS.toMillis(1)
            // An entry saved 30 minutes ago is returned as is; one saved 2 hours ago is kept in
            // saved as a fallback.
            if (!expired) {
                return it.value.fromJsonList(SearchWord::class.java)?.map { Hotword(it.keyword) }
                    ?: listOf()
            }
            saved = it.value.fromJsonList(SearchWord::class.java)
        }
        val rawData: List<SearchWord>? = try {
            // Only a non-empty topWords list is used and written back to the cache on
            // viewModelScope, without waiting for the write; a null or empty one logs a warning
            // and yields an empty list.
            SearchApi.apiService.fetchHotspot().await()?.result?.topWords?.takeIf { it.isNotEmpty() }
                ?.also {
                    viewModelScope.launch {
                        val json = it.toJson()
                        ApiClient.getInstance().save(key, json)
                    }
                }
                ?: run {
                    getLogger().warn(StringDecoder.decode(byteArrayOf(), 60))
                    listOf()
                }
        } catch (e: Exception) {
            // A failing request is logged and treated like an empty response, so the expired cache
            // can still be used.
            getLogger().error(e, Base64Decoder.decodeAndDecrypt(byteArrayOf(), 149))
            listOf<SearchWord>()
        }
        // Falls back to the expired cached list when the network gave nothing; with no cache
        // either, the result is an empty list.
        return (if (rawData.isNullOrEmpty()) saved else rawData)?.map { Hotword(it.keyword) }
            ?: listOf()
    }

    /**
     * Null input gives Error and loading gives Progress, both carrying an empty Hotword.
     */
    class HotwordsMapper : Function<Resource<List<Hotword>>, Resource<Hotword>> {
        override fun apply(input: Resource<List<Hotword>>?): Resource<Hotword> {
            if (input == null) {
                return Resource.Error("", Hotword())
            }
            if (input.isSuccess) {
                val payload = input.data
                if (!payload.isNullOrEmpty()) {
                    // Only the first hotword of a successful result is exposed
                    val latest = payload.first()
                    return Resource.Success(latest)
                }
            }
            // A success with a null or empty list falls past this check and ends as Error.
            if (input.isLoading) {
                return Resource.Progress(Hotword())
            }
            return Resource.Error("", Hotword())
        }
    }
}
