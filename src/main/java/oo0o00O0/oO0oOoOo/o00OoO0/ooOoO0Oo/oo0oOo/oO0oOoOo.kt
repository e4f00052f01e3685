package oo0o00O0.oO0oOoOo.o00OoO0.ooOoO0Oo.oo0oOo

import com.drakeet.multitype.MultiTypeAdapter

// The news list's adapter: items set on refresh, added on load-more
open class oO0oOoOo : MultiTypeAdapter() {
    fun addItems(list: List<Any?>) {
        val start = items.size
        items = items + list.filterNotNull()
        notifyItemRangeInserted(start, items.size - start)
    }
}
