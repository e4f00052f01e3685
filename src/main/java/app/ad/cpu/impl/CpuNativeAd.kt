/*
 * Adapts a CpuFeedItem to the ItemModel shape used by the page layer. The text getters read
 * straight through to the feed item, and tag, caption and hint turn null into an empty string.
 */
package app.ad.cpu.impl

import android.view.View
import app.cache.pages.ImageUrlTarget
import app.cache.pages.ItemModel
import app.cache.pages.ViewBinder
import app.base.common.util.log.tree.ErrorLogger
import app.codec.base64.Base64Decoder

class CpuNativeAd(id: String, val ad: CpuFeedItem) : ItemModel(id) {

    override fun getTitle() = ad.title()
    override fun getSubtitle() = ad.subtitle()
    override fun getDescription() = ad.description
    override fun getTag(): String = ad.tag() ?: ""
    override fun getCaption(): String = ad.caption() ?: ""
    override fun getHint(): String = ad.hint() ?: ""

    /**
     * This is computed once at construction, so later changes to keywordList are not seen. A null
     * list gives no actions.
     */
    private val keywords = ad.keywordList?.map { ImageUrlTarget(it) } ?: emptyList<ImageUrlTarget>()
    override fun getActions(): List<ViewBinder> = keywords

    // Reports an impression to the SDK once the ad is bound to a view.
    override fun bindPayload(payload: Any?) {
        // A null or non-View payload returns here and reports no impression.
        val view = payload as? View ?: return
        val adData = ad.cpuData
        adData.onImpression(view)
        ErrorLogger.scope(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 17))
            .info(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 84))
    }
}
