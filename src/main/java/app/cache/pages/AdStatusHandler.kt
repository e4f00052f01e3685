/*
 * Routes ad status updates to the news feed presenter: ordinal 3 reports an error, and ordinal 4
 * clears the LoadingHost loading state, then reports success. Null and other statuses are ignored.
 */
package app.cache.pages

import StringDecryptor.StringDecryptor.StringDecoder
import app.codec.base64.Base64Decoder
import app.kots.LoadingHost
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusHandler<T>(
    private val fragment: NewsFeedFragment
) : oOOoooOO.O00ooo0O.oo0oOo.oO0O0O.oOOoooOO_2<T> {
    override fun accept(t: T) {
        val status = t as AdStatus? ?: return
        // Branches on ordinal position, so reordering the AdStatus constants changes which branch
        // runs.
        when (status.ordinal) {
            3 -> fragment.presenter.onError(StringDecoder.decode(byteArrayOf(), 119))

            4 -> {
                (fragment.activity as? LoadingHost)?.setLoading(false)
                fragment.presenter.onSuccess(Base64Decoder.decode(byteArrayOf(), 214))
            }

            else -> Unit
        }
    }
}
