package app.data

import app.cache.ItemCache
import wifi.list.model.ItemGroups

/** The home's function lists, read from [itemCache] (which also saves them back). */
open class ItemRepository(val itemCache: ItemCache) {

    suspend fun loadItemGroups(): ItemGroups = ItemGroups(
        left = itemCache.getAllItems(),
        right = itemCache.getCachedItems(),
        items = itemCache.getHistory(),
        children = itemCache.getItems(),
        listeners = itemCache.getEntries(),
        level = 0
    )
}
