package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.PlainBinding
import app.search.ui.SearchQuery
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/item_search_keys: the key view shows the item's query. */
class ItemSearchKeysBinding(root: View) : PlainBinding(root) {
    val keyView: TextView = root.findViewById(R.id.key_view)

    var item: SearchQuery? = null
        set(value) {
            field = value
            keyView.text = value?.query
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ItemSearchKeysBinding {
            return ItemSearchKeysBinding(inflateRoot(inflater, R.layout.item_search_keys, parent, attach))
        }
    }
}
