/*
 * Shows each search query record as a clickable key row and hands the tapped record to the
 * onItemClick callback. Rows are inflated from ItemSearchKeysBinding. Both onBindViewHolder and
 * bindItem end in bind, which stores the record on the binding so that onClick can read it back
 * later.
 */
package app.search.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapt.BaseAdapter
import app.adapt.BaseViewHolder
import app.databinding.ItemSearchKeysBinding
import app.media.model.ResultCallback
import app.search.ui.SearchQuery as SceneParams

class SearchKeysAdapter(
    val onItemClick: ResultCallback<SceneParams>
) : BaseAdapter() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemSearchKeysBinding.inflate(inflater, parent, false)
        return SearchKeyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        getPosition(holder)
        (holder as SearchKeyViewHolder).bind(item as SceneParams)
    }

    inner class SearchKeyViewHolder(
        binding: ItemSearchKeysBinding
    ) : BaseViewHolder<ItemSearchKeysBinding>(binding), View.OnClickListener {

        fun bind(record: SceneParams) {
            // onClick reads the record back from binding.item, so it must be set here, and
            // executePendingBindings applies it to the views at once.
            binding.item = record
            binding.keyView.setOnClickListener(this)
            binding.executePendingBindings()
        }

        override fun onClick(view: View) {
            // A click that arrives before any record is bound finds null and is ignored.
            val record = binding.item ?: return
            onItemClick.accept(record)
        }

        override fun bindItem(item: Any?, position: Int) {
            bind(item as SceneParams)
        }
    }
}
