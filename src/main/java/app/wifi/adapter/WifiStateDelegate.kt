package app.wifi.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vellafen.peldenia.manager.network.WifiState

import app.codec.base64.Base64Decoder
import app.ui.databinding.BindingAdapter
import app.lib.common.ext.throttleClicks
import app.lib.module.wifi.R
import app.lib.module.wifi.databinding.ItemWifiStateBinding

import StringDecryptor.StringDecryptor.StringDecoder

class WifiStateDelegate : BindingAdapter<WifiState>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val v = inflater.inflate(R.layout.wifi_item_wifi_state, group, false)
        return ViewHolder(v)
    }

    inner class ViewHolder(itemView: View) :
        BindingAdapter.ViewHolder(itemView) {
        init {
            (mBinding as ItemWifiStateBinding).actionButton.throttleClicks {
                clickListener?.onItemClick(it, layoutPosition, adapter.data[layoutPosition] as WifiState)
            }
        }

        override fun bindData(item: Any) {
            (item as WifiState).apply {
                // Cases follow the declaration order of WifiState.
                when (ordinal) {
                    0 -> {
                        (mBinding as ItemWifiStateBinding).stateText.text = Base64Decoder.decode(byteArrayOf(), 162)
                        (mBinding as ItemWifiStateBinding).actionButton.visibility = View.GONE
                    }
                    1 -> {
                        (mBinding as ItemWifiStateBinding).stateText.text = Base64Decoder.decode(byteArrayOf(), 113)
                        (mBinding as ItemWifiStateBinding).actionButton.visibility = View.GONE
                    }
                    2 -> {
                        (mBinding as ItemWifiStateBinding).stateText.text = StringDecoder.decode(byteArrayOf(), 195)
                        (mBinding as ItemWifiStateBinding).actionButton.visibility = View.GONE
                    }
                    3 -> {
                        (mBinding as ItemWifiStateBinding).stateText.text = StringDecoder.decode(byteArrayOf(), 233)
                        (mBinding as ItemWifiStateBinding).actionButton.text = StringDecoder.decode(byteArrayOf(), 12)
                        (mBinding as ItemWifiStateBinding).actionButton.visibility = View.VISIBLE
                    }
                    4 -> {
                        (mBinding as ItemWifiStateBinding).stateText.text = StringDecoder.decode(byteArrayOf(), 71)
                        (mBinding as ItemWifiStateBinding).actionButton.visibility = View.GONE
                    }
                    5 -> {
                        (mBinding as ItemWifiStateBinding).stateText.text = Base64Decoder.decode(byteArrayOf(), 78)
                        (mBinding as ItemWifiStateBinding).actionButton.text = StringDecoder.decode(byteArrayOf(), 12)
                        (mBinding as ItemWifiStateBinding).actionButton.visibility = View.VISIBLE
                    }
                    6 -> {
                        (mBinding as ItemWifiStateBinding).stateText.text = Base64Decoder.decode(byteArrayOf(), 181)
                        (mBinding as ItemWifiStateBinding).actionButton.text = StringDecoder.decode(byteArrayOf(), 13)
                        (mBinding as ItemWifiStateBinding).actionButton.visibility = View.VISIBLE
                    }
                    else -> {
                        (mBinding as ItemWifiStateBinding).stateText.text = Base64Decoder.decode(byteArrayOf(), 126)
                        (mBinding as ItemWifiStateBinding).actionButton.visibility = View.GONE
                    }
                }
            }
        }
    }
}
