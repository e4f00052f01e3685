package app.cleanup.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.BindingAdapter
import app.cleanup.common.ext.throttleClicks
import app.cleanup.core.R
import app.cache.task.PageRepository
import app.ui.detail.RecycledBinding
import app.cache.model.CacheEntry
import app.ui.text2.DayCounter
import com.guard.text.cipher.core.TextCipher
import app.text.SpanHelper
import StringDecryptor.StringDecryptor.StringDecoder

internal class RecycledAdapter : BindingAdapter<CacheEntry>() {

    var listener: ItemClickListener<CacheEntry>? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return RecycledViewHolder(inflater.inflate(R.layout.cleanupx_item_recycled, parent, false))
    }

    inner class RecycledViewHolder(itemView: View) : ViewHolder(itemView) {
        init {
            itemView.throttleClicks {
                clickListener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as CacheEntry)
            }
            // Separate handler for the selection area of the row
            (binding as RecycledBinding).layoutCheck.throttleClicks {
                listener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as CacheEntry)
            }
        }


        override fun bindData(item: CacheEntry) {
            if (PageRepository.getInstance().pagesLiveData.value?.contains(item) == true) {
                (binding as RecycledBinding).checkBox.setBackgroundResource(R.drawable.cleanupx_checkbox_selected)
            } else {
                (binding as RecycledBinding).checkBox.setBackgroundResource(R.drawable.cleanupx_checkbox_unselected)
            }
            item.updatedAt?.let {
                val textView = (binding as RecycledBinding).tvDays
                textView.text = SpanHelper.createBuilder(byteArrayOf(), 116, textView)
                    .append(DayCounter.daysSince(item.updatedAt).toString())
                    .append(TextCipher.decode(byteArrayOf(), 213)).toString()
            }
            ImageLoader.with((binding as RecycledBinding).ivCover)
                .newRequest().load(item.title).into((binding as RecycledBinding).ivCover)
            if (item.url == StringDecoder.decode(byteArrayOf(), 22)) {
                SpanHelper.setViewVisibility(byteArrayOf(), 172, (binding as RecycledBinding).ivIndicator, 0)
            } else {
                SpanHelper.setViewVisibility(byteArrayOf(), 221, (binding as RecycledBinding).ivIndicator, 8)
            }
        }
    }

    interface ItemClickListener<T> {
        fun onItemClick(view: View, position: Int, item: T)
    }
}
