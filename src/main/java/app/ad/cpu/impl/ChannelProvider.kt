/*
 * Serves a fixed list of twelve content categories, each an ApiResult holding a label and a
 * numeric channel code as text, emitted as one list by fetchPages. fetchItems always emits an
 * error, so this source supplies categories only and never articles.
 */
package app.ad.cpu.impl

import app.cache.pages.ApiResult
import app.cache.pages.NewsArticle
import app.cache.pages.PageRepository

import app.codec.base64.Base64Decoder

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import io.reactivex.rxjava3.internal.operators.observable.ObservableError

import StringDecryptor.StringDecryptor.StringDecoder

/**
 * 基于固定列表的频道分类提供者，按 CPU 渠道 code 与标签列出分类。
 */
class ChannelProvider : PageRepository.PageDataSource {

    fun addCategory(list: MutableList<ApiResult>, code: Int, label: String) {
        // The code is stored as its decimal string, so 1081 becomes "1081"; every entry receives
        // the same decode call as its third argument.
        list.add(ApiResult(label, code.toString(), StringDecoder.decode(byteArrayOf(), 244)))
    }

    override fun fetchPages(): Observable<List<ApiResult>> {
        // 25 is only the initial capacity; the list ends up holding twelve entries.
        val apiResults = ArrayList<ApiResult>(25)
        addCategory(apiResults,1022, StringDecoder.decode(byteArrayOf(), 126))
        addCategory(apiResults,1081, StringDecoder.decode(byteArrayOf(), 171))
        addCategory(apiResults,1043, StringDecoder.decode(byteArrayOf(), 101))
        addCategory(apiResults,1025, StringDecoder.decode(byteArrayOf(), 91))
        addCategory(apiResults,1042, Base64Decoder.decode(byteArrayOf(), 96))
        addCategory(apiResults,1080, Base64Decoder.decode(byteArrayOf(), 32))
        addCategory(apiResults,1035, StringDecoder.decode(byteArrayOf(), 18))
        addCategory(apiResults,1007, Base64Decoder.decode(byteArrayOf(), 143))
        addCategory(apiResults,1012, StringDecoder.decode(byteArrayOf(), 34))
        addCategory(apiResults,1034, Base64Decoder.decode(byteArrayOf(), 195))
        addCategory(apiResults,1006, Base64Decoder.decode(byteArrayOf(), 173))
        addCategory(apiResults,1068, Base64Decoder.decode(byteArrayOf(), 186))

        // A fresh list is built on every call and emitted as a single item before completion.
        return ObservableJust(apiResults)
    }

    override fun fetchItems(
        page: Int,
        channelId: Int
    ): Observable<List<NewsArticle>> {
        // Each subscriber receives an error carrying the same IllegalStateException instance.
        return ObservableError<List<NewsArticle>>(
            Functions.justSupplier(IllegalStateException(Base64Decoder.decode(byteArrayOf(), 15)))
        )
    }
}
