/*
 * Loads a hot-news list through the Baidu loader after three checks on the registry's current
 * identity: it must exist, match type 1 and carry a non-empty referrer. Each failed check returns
 * a Result2 with code 1 and a decoded message.
 */
package app.news.baidu

import app.media.model.Result2
import app.pages.model.PageRecord
import app.image.fragment.LoaderRegistry
import app.codec.base64.Base64Decoder
import app.codec.bytes.string.decode.ByteStringDecoder

/**
 * Loads hot news from Baidu.
 */
class HotBaiduLoadHot(
    private val hotBaiduImpl: BaiduNewsLoader
) {

    suspend fun load(): Result2<List<PageRecord>> {
        // The fallback after this block applies only if requestNews returns null, because every
        // other branch builds a Result2 directly.
        return run {
            val currentIdentity = LoaderRegistry.instance.getCurrent()
            if (currentIdentity == null) {
                Result2(1, ByteStringDecoder.decode(byteArrayOf(), 116))
            } else if (!currentIdentity.matchesType(1)) {
                Result2(1, ByteStringDecoder.decode(byteArrayOf(), 144))
            } else {
                val referrer = currentIdentity.referrer
                if (referrer.isEmpty()) {
                    Result2(1, ByteStringDecoder.decode(byteArrayOf(), 155))
                } else {
                    // Configured value, falling back to 1090 when it is not a number
                    val maxResults = BaiduNewsLoader.DEFAULT_KEY.value.toIntOrNull() ?: 1090
                    hotBaiduImpl.requestNews(1, referrer, maxResults, 19, null)
                }
            }
        } ?: Result2(1, Base64Decoder.decodeAndDecrypt(byteArrayOf(), 4))
    }
}
