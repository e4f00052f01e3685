/*
 * Shows StatusEntry items as tool-menu rows in a RecyclerView. onCreateViewHolder inflates the row
 * layout and wraps it in a MenuViewHolder. Each holder registers one throttled click handler that
 * reports its current position and entry, and each bind sets the row's icon, title and tint from
 * the entry's type code. Only type 511 also reads TorchController's shared torch state, so that
 * row shows the right icon only when rebound after the torch changes.
 */
package cleanup.tools.menu

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.codec.base64.Base64Decoder
import app.permission.request.throttleClicks
import com.wcpandroidvce.pkctsapple.R.drawable as AppIcons
import com.wcpandroidvce.pkctsapple.R.layout as LayoutIds
import app.tools.databinding.ToolMenuItemBinding
import app.torch.data.model.StatusEntry
import app.torch.flashlight.TorchController
import app.ui.databinding.BindingAdapter
import app.ui.image.ResourceCloser.IntOrder
import StringDecryptor.StringDecryptor.StringDecoder

class ToolMenuAdapter : BindingAdapter<StatusEntry>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; attaching
        // here would add it twice.
        val itemView = inflater.inflate(LayoutIds.cleanupx_tools_item_menu, group, false)
        ToolMenuItemBinding.bind(itemView)
        return MenuViewHolder(itemView)
    }

    inner class MenuViewHolder(itemView: View) : ViewHolder<Any?, ToolMenuItemBinding>(itemView) {

        init {
            // The handler is set once per holder in init, not on every bind, and reads
            // layoutPosition when the click happens, so a recycled holder reports the entry it
            // currently shows. The cast throws if the adapter's items hold anything other than
            // StatusEntry.
            itemView.throttleClicks {
                clickListener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as StatusEntry)
            }
        }

        override fun bindData(data: Any?) {
            // This cast throws ClassCastException for non-StatusEntry data and smart-casts data
            // for the rest of the method.
            data as StatusEntry
            (mBinding as ToolMenuItemBinding).run {
                // Every row first gets its icon from retryCount; the branches below change only
                // title and tint, except 511.
                IntOrder.setIcon(icon, data.retryCount)
                // Title and tint colour depend on the tool type
                when (data.type) {
                    111 -> {
                        title.text = Base64Decoder.decode(byteArrayOf(), 26)
                        // Color.parseColor throws IllegalArgumentException if the decoded text is
                        // not a colour string it accepts, which would fail the bind.
                        tint.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 101)))
                    }

                    211 -> {
                        title.text = StringDecoder.decode(byteArrayOf(), 32)
                        tint.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 154)))
                    }

                    311 -> {
                        title.text = StringDecoder.decode(byteArrayOf(), 97)
                        tint.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 169)))
                    }

                    411 -> {
                        title.text = Base64Decoder.decode(byteArrayOf(), 78)
                        tint.setBackgroundColor(Color.parseColor(Base64Decoder.decode(byteArrayOf(), 113)))
                    }

                    611 -> {
                        title.text = StringDecoder.decode(byteArrayOf(), 204)
                        tint.setBackgroundColor(Color.parseColor(Base64Decoder.decode(byteArrayOf(), 6)))
                    }

                    711 -> {
                        title.text = StringDecoder.decode(byteArrayOf(), 240)
                        tint.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 63)))
                    }

                    811 -> {
                        title.text = StringDecoder.decode(byteArrayOf(), 176)
                        tint.setBackgroundColor(Color.parseColor(Base64Decoder.decode(byteArrayOf(), 255)))
                    }

                    511 -> {
                        // Show the closed flashlight icon while the torch is off
                        if (TorchController.torchOn){
                            // With the torch on, this sets the same icon already applied before
                            // the when.
                            IntOrder.setIcon(icon, data.retryCount)
                        }else{
                            IntOrder.setIcon(icon, AppIcons.cleanup_icon_tools_flashlight_close)
                        }
                        title.text = StringDecoder.decode(byteArrayOf(), 136)
                        tint.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 25)))
                    }

                    else -> {
                        // Any type code not listed above, such as 0 or 911, gets this title and
                        // tint.
                        title.text = Base64Decoder.decode(byteArrayOf(), 116)
                        tint.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 183)))
                    }
                }
            }
        }

    }
}
