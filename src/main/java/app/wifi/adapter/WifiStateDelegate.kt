/*
 * Fills one RecyclerView row per WifiState with a status text and an action button that is shown
 * only for some states. onCreateViewHolder inflates the row layout and wraps it in ViewHolder.
 * ViewHolder's init sends button clicks to the adapter's clickListener. bindData picks the text
 * and button visibility from the state's ordinal.
 */
package app.wifi.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vellafen.peldenia.manager.network.WifiState

import app.codec.base64.Base64Decoder
import app.ui.databinding.BindingAdapter
import app.permission.request.throttleClicks
import app.lib.module.wifi.R
import app.lib.module.wifi.databinding.ItemWifiStateBinding

import StringDecryptor.StringDecryptor.StringDecoder

class WifiStateDelegate : BindingAdapter<WifiState>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val v = inflater.inflate(R.layout.wifi_item_wifi_state, group, false)
        ItemWifiStateBinding.bind(v)
        return ViewHolder(v)
    }

    inner class ViewHolder(itemView: View) :
        BindingAdapter.ViewHolder<Any?, ItemWifiStateBinding>(itemView) {
        init {
            // Clicks pass through throttleClicks and then report the view, the current
            // layoutPosition, and the item at that position cast to WifiState; the item is looked
            // up at click time, so a row that has moved reports its current item.
            mBinding.actionButton.throttleClicks {
                clickListener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as WifiState)
            }
        }

        /**
         * Every branch sets actionButton visibility explicitly because holders are recycled, and a
         * button shown for one state would otherwise stay visible on a later row.
         */
        override fun bindData(item: Any?) {
            (item as WifiState).apply {
                // Cases follow the declaration order of WifiState.
                when (ordinal) {
                    0 -> {
                        mBinding.stateText.text = Base64Decoder.decode(byteArrayOf(), 162)
                        mBinding.actionButton.visibility = View.GONE
                    }
                    1 -> {
                        mBinding.stateText.text = Base64Decoder.decode(byteArrayOf(), 113)
                        mBinding.actionButton.visibility = View.GONE
                    }
                    2 -> {
                        mBinding.stateText.text = StringDecoder.decode(byteArrayOf(), 195)
                        mBinding.actionButton.visibility = View.GONE
                    }
                    // Only ordinals 3, 5 and 6 show the button; 3 and 5 get the same label, while
                    // 6 gets a different one.
                    3 -> {
                        mBinding.stateText.text = StringDecoder.decode(byteArrayOf(), 233)
                        mBinding.actionButton.text = StringDecoder.decode(byteArrayOf(), 12)
                        mBinding.actionButton.visibility = View.VISIBLE
                    }
                    4 -> {
                        mBinding.stateText.text = StringDecoder.decode(byteArrayOf(), 71)
                        mBinding.actionButton.visibility = View.GONE
                    }
                    5 -> {
                        mBinding.stateText.text = Base64Decoder.decode(byteArrayOf(), 78)
                        mBinding.actionButton.text = StringDecoder.decode(byteArrayOf(), 12)
                        mBinding.actionButton.visibility = View.VISIBLE
                    }
                    6 -> {
                        mBinding.stateText.text = Base64Decoder.decode(byteArrayOf(), 181)
                        mBinding.actionButton.text = StringDecoder.decode(byteArrayOf(), 13)
                        mBinding.actionButton.visibility = View.VISIBLE
                    }
                    else -> {
                        mBinding.stateText.text = Base64Decoder.decode(byteArrayOf(), 126)
                        mBinding.actionButton.visibility = View.GONE
                    }
                }
            }
        }
    }
}
