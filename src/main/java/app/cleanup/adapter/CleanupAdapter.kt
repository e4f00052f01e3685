/*
 * Fills rows of a RecyclerView list of RecommendItem through data binding, inflating
 * cleanup_item_menu for each holder. A row whose extra has a nonzero timestamp shows the name with
 * a formatted size, gets a selected button background and becomes clickable; any other row shows
 * the name alone, with no button background, and is not clickable. Clicks pass through
 * throttleClicks to the shared clickListener.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.framework.core.base.util.format.SizeFormatter
import app.cleanup.model.RecommendItem
import app.core.main.R
import app.core.main.databinding.CleanupItemBinding
import app.permission.request.throttleClicks
import app.ui.databinding.BindingAdapter
import app.text.codec.bytes.core.ByteStrings
import StringDecryptor.StringDecryptor.StringDecoder

class CleanupAdapter : BindingAdapter<RecommendItem>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder =
        CleanupViewHolder(DataBindingUtil.inflate<CleanupItemBinding>(inflater, R.layout.cleanup_item_menu, group, false).root)

    inner class CleanupViewHolder(view: View) : ViewHolder<RecommendItem, CleanupItemBinding>(view) {
        init {
            // The position is read when the click happens, so the item handed on is the one at the
            // row's current place. Nothing is reported when no clickListener is set.
            view.throttleClicks { v ->
                clickListener?.also { clickListener ->
                    val layoutPosition = layoutPosition
                    clickListener.onItemClick(
                        v,
                        layoutPosition,
                        adapter.items[layoutPosition] as RecommendItem
                    )
                }
            }
        }

        override fun bindData(data: RecommendItem) {
            data as RecommendItem
            mBinding as CleanupItemBinding
            mBinding.icon.setBackgroundResource(data.index)
            // takeUnless turns a timestamp of 0 into null, so a zero-size extra takes the same
            // branch as a missing one.
            data.extra?.takeUnless { it.timestamp == 0L }?.also { item ->
                mBinding.info.text =
                    StringBuilder()
                        .append(data.name)
                        .append(ByteStrings.decode(byteArrayOf(), 152))
                        .append(SizeFormatter.formatNumber(item.timestamp))
                        .append(SizeFormatter.formatUnit(item.timestamp))
                        .toString()
                // Clickability is set in both branches because holders are reused, and a stale
                // value from an earlier row would otherwise remain.
                itemView.isClickable = true
                mBinding.button.run {
                    text = StringDecoder.decode(byteArrayOf(), 36)
                    setBackgroundResource(R.drawable.cleanup_shape_btn_sel)
                }
            } ?: kotlin.run {
                mBinding.info.text = data.name
                mBinding.button.text = StringDecoder.decode(byteArrayOf(), 167)
                mBinding.button.background = null
                itemView.isClickable = false
            }
            mBinding.label.text = data.label
        }

    }
}
