/*
 * Turns each TypeName item into a RecyclerView row with an icon, a title and a subtitle.
 * onCreateViewHolder inflates the row layout and wraps it in a holder. The holder's init step
 * wires the row's button to the inherited clickListener. bindData fills the views by matching
 * item.type against keys that are decoded at runtime.
 */
package cleanup.point.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.codec.base64.Base64Decoder
import app.media.config.TypeName
import app.permission.request.throttleClicks
import app.ui.databinding.BindingAdapter
import cleanup.point.R
import cleanup.point.databinding.CleanupItemPointBinding
import StringDecryptor.StringDecryptor.StringDecoder

class CleanupPointDelegate : BindingAdapter<TypeName>() {

    /**
     * Passing group with attachToRoot false lets the inflated root take layout params from the
     * parent while RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup,
    ): RecyclerView.ViewHolder = CleanupPointViewHolder(
        CleanupItemPointBinding(inflater.inflate(R.layout.cleanup_item_point, group, false)).root
    )

    /**
     * Declared inner so the holder can reach the enclosing delegate's clickListener and adapter.
     */
    inner class CleanupPointViewHolder(itemView: View) : ViewHolder<Any, CleanupItemPointBinding>(itemView) {

        init {
            // Forward clicks on the item's button to the delegate's listener, if one is set
            (mBinding as CleanupItemPointBinding).button.throttleClicks {
                // The item is looked up in adapter.items by layoutPosition when the click happens,
                // so it follows the row's current position rather than the position it had when
                // bound.
                clickListener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as TypeName)
            }
        }

        override fun bindData(data: Any) {
            // Any item that is not a TypeName fails this cast with ClassCastException.
            val item = data as TypeName
            val binding = mBinding as CleanupItemPointBinding
            // Icon and texts depend on the point's type; unknown types leave the views unchanged
            when (item.type) {
                // Every branch key is recomputed by a decode call on each bind, and when checks
                // them with equals in order. If two keys decode to equal values, only the earlier
                // branch can run.
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 104) -> {
                    binding.icon.setImageResource(R.drawable.cleanup_icon_point_win)
                    binding.title.setText(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 14))
                    binding.subtitle.setText(StringDecoder.decode(byteArrayOf(), 19))
                }
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 121) -> {
                    binding.icon.setImageResource(R.drawable.cleanup_icon_point_notify)
                    binding.title.setText(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 24))
                    binding.subtitle.setText(StringDecoder.decode(byteArrayOf(), 115))
                }
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 184) -> {
                    binding.icon.setImageResource(R.drawable.cleanup_icon_point_clean_alert)
                    binding.title.setText(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 82))
                    binding.subtitle.setText(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 83))
                }
                StringDecoder.decode(byteArrayOf(), 216) -> {
                    binding.icon.setImageResource(R.drawable.cleanup_icon_point_auto_clean)
                    binding.title.setText(StringDecoder.decode(byteArrayOf(), 24))
                    binding.subtitle.setText(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 202))
                }
                StringDecoder.decode(byteArrayOf(), 163) -> {
                    // This branch reuses the same icon as the first branch but sets different
                    // texts.
                    binding.icon.setImageResource(R.drawable.cleanup_icon_point_win)
                    binding.title.setText(StringDecoder.decode(byteArrayOf(), 31))
                    binding.subtitle.setText(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 240))
                }
            }
        }

    }

}
