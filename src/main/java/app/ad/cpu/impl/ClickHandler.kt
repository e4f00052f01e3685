/*
 * Routes item clicks. When the title matches a decoded constant, an event carrying the subtitle is
 * broadcast first. Then CPU feed items are handled through their own data, and all other items go
 * to the optional delegate.
 */
package app.ad.cpu.impl

import android.view.View
import app.ads.cache.EventBroadcaster
import app.cache.pages.ArticleSection
import app.cache.pages.ItemClickListener
import app.cache.pages.ItemModel
import app.cache.pages.NewsArticle
import app.shared.base.text.codec.TextCodec

class ClickHandler(val delegate: ItemClickListener?) : ItemClickListener {

    override fun onItemClick(item: ItemModel, anchorView: View) {
        // This check only adds a broadcast. It does not stop the routing below.
        if (item.title == TextCodec.decode(byteArrayOf(), 240)) {
            val map = mutableMapOf<String, String>()
            map[TextCodec.decode(byteArrayOf(), 96)] = item.subtitle.toString()
            EventBroadcaster.dispatch(TextCodec.decode(byteArrayOf(), 5), map)
        }

        val cpuItem: NewsArticle? = when (item) {
            is ArticleSection -> item.article
            is CpuNativeAd -> item.ad
            else -> null
        }

        // CPU feed items handle the click through the SDK; everything else goes to the delegate.
        if (cpuItem is CpuFeedItem) {
            // The anchor view is passed to viewRef before handleClick runs. A null viewRef is
            // skipped.
            cpuItem.viewRef?.accept(anchorView)
            cpuItem.cpuData.handleClick(anchorView)
        } else {
            delegate?.onItemClick(item, anchorView)
        }
    }
}
