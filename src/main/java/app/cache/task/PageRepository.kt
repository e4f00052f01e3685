package app.cache.task

import androidx.lifecycle.MutableLiveData
import app.cache.model.CacheEntry

/** The recycle bin's current selection, shared by its tabs, its rows, the preview and the confirm dialogs. */
class PageRepository private constructor() {
    val pagesLiveData = MutableLiveData<List<CacheEntry>>(ArrayList())

    /** Takes [items] out of the selection when [remove], else adds those not yet in it. */
    fun updatePages(items: List<CacheEntry>, remove: Boolean) {
        val pages = ArrayList(pagesLiveData.value.orEmpty())
        if (remove) pages.removeAll(items.toSet()) else items.forEach { if (!pages.contains(it)) pages.add(it) }
        pagesLiveData.value = pages
    }

    fun removePage(item: CacheEntry) = updatePages(listOf(item), true)

    companion object {
        private val repository by lazy { PageRepository() }

        fun getInstance(): PageRepository = repository
    }
}
