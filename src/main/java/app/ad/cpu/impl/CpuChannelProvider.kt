/*
 * Supplies a fixed set of content categories to the page repository and refuses every item
 * request. fetchPages emits one prebuilt list and completes, while fetchItems emits only an error
 * whatever category and page are passed.
 */
package app.ad.cpu.impl

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import io.reactivex.rxjava3.internal.operators.observable.ObservableError
import io.reactivex.rxjava3.internal.functions.Functions
import app.cache.pages.ApiResult
import app.cache.pages.NewsArticle
import app.cache.pages.PageRepository
import app.codec.base64.Base64Decoder
import StringDecryptor.StringDecryptor.StringDecoder

class CpuChannelProvider : PageRepository.PageDataSource {

    override fun fetchPages(): Observable<List<ApiResult>> {
        // Each call builds a new list of eight entries in the order they are added, not sorted by
        // key. ObservableJust emits that list once to each subscriber and then completes.
        return ObservableJust<List<ApiResult>>(
            ArrayList<ApiResult>(25).apply {
                addItem(this, 1057, Base64Decoder.decodeAndDecrypt(byteArrayOf(), 178))
                addItem(this, 1064, StringDecoder.decode(byteArrayOf(), 41))
                addItem(this, 1060, Base64Decoder.decodeAndDecrypt(byteArrayOf(), 85))
                addItem(this, 1059, Base64Decoder.decodeAndDecrypt(byteArrayOf(), 153))
                addItem(this, 1063, Base64Decoder.decodeAndDecrypt(byteArrayOf(), 59))
                addItem(this, 1066, Base64Decoder.decodeAndDecrypt(byteArrayOf(), 176))
                addItem(this, 1061, StringDecoder.decode(byteArrayOf(), 166))
                addItem(this, 1062, Base64Decoder.decodeAndDecrypt(byteArrayOf(), 221))
            }
        )
    }

    /**
     * The integer key becomes the entry's decimal id string, so 1057 becomes "1057". Every entry
     * gets the same decoded third field.
     */
    private fun addItem(list: MutableList<ApiResult>, key: Int, name: String) {
        list.add(ApiResult(name, key.toString(), StringDecoder.decode(byteArrayOf(), 175)))
    }

    // Items are not served by this source; subscribers always receive an error.
    override fun fetchItems(category: Int, page: Int): Observable<List<NewsArticle>> {
        // justSupplier gives each subscriber the same exception instance, which is created once
        // per fetchItems call.
        return ObservableError<List<NewsArticle>>(
            Functions.justSupplier<Throwable>(IllegalStateException(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 28)))
        )
    }
}
