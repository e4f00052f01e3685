package app.news.adapter

import com.drakeet.multitype.MultiTypeAdapter

// The news list's adapter: items set on refresh, added on load-more
open class NewsListAdapter : MultiTypeAdapter() {
    fun addItems(list: List<Any?>) {
        val start = items.size
        items = items + list.filterNotNull()
        notifyItemRangeInserted(start, items.size - start)
    }
}
