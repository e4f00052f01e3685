/*
 * Binds cached entries to list rows that show a checkbox, a day count, a cover image and an
 * indicator. Each row has two click paths: a click on the whole row goes to the inherited
 * clickListener, and a click on the check area goes to this adapter's own listener. The holder
 * keeps no selection state. Each time a row is bound, bindData reads selection from the shared
 * PageRepository instance, so a row must be rebound before a selection change shows.
 */
package app.cleanup.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.BindingAdapter
import app.permission.request.throttleClicks
import com.wcpandroidvce.pkctsapple.R
import com.bumptech.glide.Glide
import app.cache.task.PageRepository
import app.ui.detail.RecycledBinding
import app.cache.model.CacheEntry
import app.ui.text2.DayCounter
import com.guard.text.cipher.core.TextCipher
import app.text.SpanHelper
import StringDecryptor.StringDecryptor.StringDecoder

internal class RecycledAdapter : BindingAdapter<CacheEntry>() {

    /**
     * Receives clicks on the check area only; while it is null, those clicks do nothing.
     */
    var listener: ItemClickListener<CacheEntry>? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return RecycledViewHolder(inflater.inflate(R.layout.cleanupx_item_recycled, parent, false).also { RecycledBinding(it) })
    }

    inner class RecycledViewHolder(itemView: View) : ViewHolder<CacheEntry, RecycledBinding>(itemView) {
        init {
            itemView.throttleClicks {
                clickListener?.onItemClick(it, layoutPosition, adapterItems[layoutPosition] as CacheEntry)
            }
            // Separate handler for the selection area of the row
            mBinding.layoutCheck.throttleClicks {
                listener?.onItemClick(it, layoutPosition, adapterItems[layoutPosition] as CacheEntry)
            }
        }


        override fun bindData(item: CacheEntry) {
            // The box shows as checked only when the repository's current page list contains this
            // entry. A null list value counts as unselected.
            if (PageRepository.getInstance().pagesLiveData.value?.contains(item) == true) {
                mBinding.checkBox.setBackgroundResource(R.drawable.cleanupx_checkbox_selected)
            } else {
                mBinding.checkBox.setBackgroundResource(R.drawable.cleanupx_checkbox_unselected)
            }
            // The day text is set only when updatedAt is non-null. The number from
            // DayCounter.daysSince is placed between two decoded text pieces.
            item.updatedAt?.let {
                val textView = mBinding.tvDays
                textView.text = SpanHelper.createBuilder(byteArrayOf(), 116, textView)
                    .append(DayCounter.daysSince(item.updatedAt).toString())
                    .append(TextCipher.decode(byteArrayOf(), 213)).toString()
            }
            // The cover is loaded from the entry's title field.
            Glide.with(mBinding.ivCover)
                .load(item.title).into(mBinding.ivCover)
            if (item.url == StringDecoder.decode(byteArrayOf(), 22)) {
                // As in the gallery rows, the branches differ only in the last argument: 0
                // (View.VISIBLE) or 8 (View.GONE).
                SpanHelper.setViewVisibility(byteArrayOf(), 172, mBinding.ivIndicator, 0)
            } else {
                SpanHelper.setViewVisibility(byteArrayOf(), 221, mBinding.ivIndicator, 8)
            }
        }
    }

    interface ItemClickListener<T> {
        fun onItemClick(view: View, position: Int, item: T)
    }
}
