/*
 * Chooses a binder class for an item: FeedItemThreeAdapter when the item has more than one action,
 * and otherwise ImageItemDelegate or FeedItemOneAdapter according to a boolean config flag that
 * defaults to false.
 */
package app.feed.ad.adapter

import app.config.store.ConfigStore
import app.cache.pages.ItemModel

class ViewTypeSelector {

    fun resolveItemClass(item: ItemModel) = if (item.actions.size > 1) {
        FeedItemThreeAdapter::class
    } else {
        // The flag key is stored XOR-chained and decoded in place
        val bytes = byteArrayOf()
        for (i in 11 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (28 xor bytes[0].toInt()).toByte()
        if (ConfigStore.getBoolean(String(bytes), false)) ImageItemDelegate::class else FeedItemOneAdapter::class
    }
}
