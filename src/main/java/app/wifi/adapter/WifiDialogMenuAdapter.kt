/*
 * Renders the rows of a popup menu list and reports taps to a listener. Each row inflates
 * wifi_item_dialog_menu and binds it with DialogMenuItemBinding. Its holder registers one click
 * handler when it is created. On each bind, the holder picks an icon and a title from the
 * ItemOptions type code. A tap looks up the item at the holder's layout position in the adapter's
 * item list, so the listener receives the ItemOptions shown in that row.
 */
package app.wifi.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.codec.base64.Base64Decoder
import app.permission.request.throttleClicks as doOnClick
import app.ui.databinding.BindingAdapter
import app.wifi.R.drawable as DrawableRes
import app.wifi.R.layout as LayoutRes
import app.wifi.databinding.DialogMenuItemBinding
import wifi.list.model.ItemOptions
import app.ui.image.ResourceCloser
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * 弹出菜单列表adapter
 */
class WifiDialogMenuAdapter : BindingAdapter<ItemOptions>() {

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(LayoutRes.wifi_item_dialog_menu, parent, false)
        DialogMenuItemBinding.bind(view)
        return MenuViewHolder(view)
    }

    inner class MenuViewHolder(view: View) : ViewHolder<Any?, DialogMenuItemBinding>(view) {

        /**
         * The handler is attached once per holder, not on each bind. clickListener is checked only
         * when a tap happens, so a listener set after the rows are built still receives clicks,
         * and taps do nothing while it is null.
         */
        init {
            //init click listener to call back
            doOnClick(view) { targetView ->
                clickListener?.let {
                    // The position is read at tap time rather than captured at bind time, so it
                    // reflects where the row sits now.
                    val position = layoutPosition
                    it.onItemClick(targetView, position, this@WifiDialogMenuAdapter.adapter.items[position] as ItemOptions)
                }
            }
        }

        /**
         * A type code that no branch matches sets neither icon nor title, so a recycled row keeps
         * whatever the last matching item put there.
         */
        override fun bindData(data: Any?) {
            val model = data as ItemOptions
            // Each branch matches one exact constant from two groups, 1005–1008 and 4, 9, 11, 12.
            // For example, type 1007 shows wifi_icon_pop_disconnect.
            when (model.type) {
                1005 -> {
                    mBinding.apply {
                        ResourceCloser.IntOrder.setIcon(icon, DrawableRes.wifi_icon_pop_hotspot_info)
                        // The title is built at bind time. Types 1005 and 12 use
                        // StringDecoder.decode, and the other branches use
                        // Base64Decoder.decodeAndDecrypt, each with its own numeric second
                        // argument.
                        title.text = StringDecoder.decode(byteArrayOf(), 33)
                    }
                }
                1006 -> {
                    mBinding.apply {
                        ResourceCloser.IntOrder.setIcon(icon, DrawableRes.wifi_icon_pop_report_fishing)
                        title.text =
                            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 252)
                    }
                }
                1007 -> {
                    mBinding.apply {
                        ResourceCloser.IntOrder.setIcon(icon, DrawableRes.wifi_icon_pop_disconnect)
                        title.text = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 110)
                    }
                }
                1008 -> {
                    mBinding.apply {
                        ResourceCloser.IntOrder.setIcon(icon, DrawableRes.wifi_icon_pop_password_connect)
                        title.text =
                            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 86)
                    }
                }
                4 -> {
                    mBinding.apply {
                        ResourceCloser.IntOrder.setIcon(icon, DrawableRes.wifi_icon_pop_speed_up)
                        // label bytes are decoded in place by chained XOR
                        val bytes = byteArrayOf()
                        var i = 11
                        while (i >= 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                            i--
                        }
                        bytes[0] = (bytes[0].toInt() xor 67).toByte()
                        title.text = String(bytes, Charsets.UTF_8)
                    }
                }
                9 -> {
                    mBinding.apply {
                        ResourceCloser.IntOrder.setIcon(icon, DrawableRes.wifi_icon_pop_signal_boost)
                        title.text = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 33)
                    }
                }
                12 -> {
                    mBinding.apply {
                        ResourceCloser.IntOrder.setIcon(icon, DrawableRes.wifi_icon_pop_speed_test)
                        title.text = StringDecoder.decode(byteArrayOf(), 4)
                    }
                }
                11 -> {
                    mBinding.apply {
                        ResourceCloser.IntOrder.setIcon(icon, DrawableRes.wifi_icon_pop_security)
                        title.text = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 90)
                    }
                }
            }
        }
    }

}
