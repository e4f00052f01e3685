/*
 * Shows ScheduledItem rows in a RecyclerView. Each holder inflates the junk-detail layout, hands
 * the item to the ExtraHeaders binding, and fills the size text by passing the item's timestamp to
 * SizeFormatter. Taps on the row or its icon go through a throttled listener to the holder's
 * onClick, which reports them to the adapter's click listener.
 */
package app.ui.adapter.scenes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.storage.core.util.format.SizeFormatter
import app.ui.databinding.BindingAdapter
import app.ui.feature.LayoutIds
import app.ui.feature.databinding.ExtraHeaders
import app.media.config.ScheduledItem
import app.ui.util.view.setThrottledClickListener

class JunkDetailAdapter2 : BindingAdapter<ScheduledItem>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): RecyclerView.ViewHolder = JunkDetailViewHolder(inflater.inflate(LayoutIds.cleanup_item_junk_detail_parent, group, false))

    inner class JunkDetailViewHolder(itemView: View) : BindingAdapter<ScheduledItem>.ViewHolder(itemView), View.OnClickListener {
        override fun bindData(item: Any) {
            val item = item as ScheduledItem
            (binding as ExtraHeaders).setItem(item)
            (binding as ExtraHeaders).sizeText.text = SizeFormatter.format(item.timestamp)
        }

        override fun onClick(view: View) {
            // The item is looked up from adapter.data by layoutPosition at tap time, so the item
            // reported is the one at the row's current position.
            clickListener?.onItemClick(view, layoutPosition, adapter.data[layoutPosition] as ScheduledItem)
        }

        init {
            // The holder itself is the listener for both views, so one onClick handles the row and
            // the icon alike.
            setThrottledClickListener(itemView, this)
            setThrottledClickListener((binding as ExtraHeaders).iconImage, this)
        }
    }
}
