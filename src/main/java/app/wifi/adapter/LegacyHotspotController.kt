/*
 * Adapter that lists WifiInfo2 networks, inflating one row per item and wrapping it in a
 * ViewHolder. Each holder connects the row and its info icon once to the shared clickListener, and
 * each bind fills the binding and picks a signal icon from the security type and signal level.
 */
package app.wifi.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.wifi.R
import app.network.model.WifiInfo2
import app.permission.request.throttleClicks
import app.ui.databinding.BindingAdapter
import app.wifi.databinding.WifiItemWifiInfoBinding

class LegacyHotspotController : BindingAdapter<WifiInfo2>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.wifi_item_wifi_info, group, false)
        WifiItemWifiInfoBinding.bind(view)
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : BindingAdapter.ViewHolder<Any?, WifiItemWifiInfoBinding>(view) {

        /**
         * Listeners are set once per holder, and layoutPosition is read when the click happens, so
         * a recycled holder reports the row it shows now.
         */
        init {
            view.throttleClicks {
                clickListener?.onItemClick(it, layoutPosition , adapter.items[layoutPosition] as WifiInfo2)
            }
            // Same callback as the row click, so the listener can tell the two apart only by the
            // clicked view passed as it.
            mBinding.infoIcon.throttleClicks {
                clickListener?.onItemClick(it, layoutPosition , adapter.items[layoutPosition] as WifiInfo2)
            }
        }

        override fun bindData(data: Any?) {
            val item = data as WifiInfo2
            mBinding.bind(item)
            val signalLevel = item.signalLevel

            // Icon numbering runs opposite to the signal level: level 1 uses icon 4, level 4 uses icon 1
            mBinding.signalIcon.setImageResource(
                if (item.securityType != 1) {
                    // Security type 1 uses the unlock set and any other value the lock set; levels
                    // outside 1 to 4, such as 0 or 5, get the _0 icon.
                    when (signalLevel) {
                        1 -> R.drawable.wifi_icon_signal_lock_4
                        2 -> R.drawable.wifi_icon_signal_lock_3
                        3 -> R.drawable.wifi_icon_signal_lock_2
                        4 -> R.drawable.wifi_icon_signal_lock_1
                        else -> R.drawable.wifi_icon_signal_lock_0
                    }
                } else {
                    when (signalLevel) {
                        1 -> R.drawable.wifi_icon_signal_unlock_4
                        2 -> R.drawable.wifi_icon_signal_unlock_3
                        3 -> R.drawable.wifi_icon_signal_unlock_2
                        4 -> R.drawable.wifi_icon_signal_unlock_1
                        else -> R.drawable.wifi_icon_signal_unlock_0
                    }
                }
            )
        }
    }
}
