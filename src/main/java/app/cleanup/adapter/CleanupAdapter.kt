package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.util.format.size.unit.SizeFormatter
import app.cleanup.model.RecommendItem
import app.core.main.R
import app.core.main.databinding.CleanupItemBinding
import app.core.permission.request.throttleClicks
import app.ui.databinding.BindingAdapter
import app.text.codec.bytes.core.ByteStrings
import StringDecryptor.StringDecryptor.StringDecoder

class CleanupAdapter : BindingAdapter<RecommendItem>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder =
        CleanupViewHolder(inflater.inflate(R.layout.cleanup_item_menu, group, false))

    inner class CleanupViewHolder(view: View) : ViewHolder(view) {
        init {
            view.throttleClicks { v ->
                clickListener?.also { clickListener ->
                    val layoutPosition = layoutPosition
                    clickListener.onItemClick(
                        v,
                        layoutPosition,
                        adapter.adapterItems[layoutPosition] as RecommendItem
                    )
                }
            }
        }

        override fun bindData(data: Any) {
            data as RecommendItem
            binding as CleanupItemBinding
            binding.icon.setBackgroundResource(data.index)
            data.extra?.takeUnless { it.timestamp == 0L }?.also { item ->
                binding.info.text =
                    StringBuilder()
                        .append(data.name)
                        .append(ByteStrings.decode(byteArrayOf(), 152))
                        .append(SizeFormatter.format(item.timestamp))
                        .append(SizeFormatter.unit(item.timestamp))
                        .toString()
                itemView.isClickable = true
                binding.button.run {
                    text = StringDecoder.decode(byteArrayOf(), 36)
                    setBackgroundResource(R.drawable.cleanup_shape_btn_sel)
                }
            } ?: kotlin.run {
                binding.info.text = data.name
                binding.button.text = StringDecoder.decode(byteArrayOf(), 167)
                binding.button.background = null
                itemView.isClickable = false
            }
            binding.label.text = data.label
        }

    }
}
