/*
 * Callback through which the feed delegates report a clicked item.
 */
package app.feed.ad.adapter

import android.view.View
import app.cache.pages.ItemModel

interface ItemClickListener {
    fun onItemClick(item: ItemModel, view: View)
}
