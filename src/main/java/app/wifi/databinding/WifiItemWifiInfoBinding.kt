package app.wifi.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.PlainBinding
import app.network.model.WifiInfo2
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/wifi_item_wifi_info: a scanned network's name, signal icon and "more" icon. */
class WifiItemWifiInfoBinding(root: View) : PlainBinding(root) {
    @JvmField
    val name: TextView = root.findViewById(R.id.name)

    @JvmField
    val signalIcon: ImageView = root.findViewById(R.id.signal_icon)

    @JvmField
    val infoIcon: ImageView = root.findViewById(R.id.item_wifi_info_more_iv)

    init {
        setRootTag(root)
    }

    fun bind(item: WifiInfo2) {
        name.text = item.ssid
    }

    companion object {
        @JvmStatic
        fun bind(view: View): WifiItemWifiInfoBinding = WifiItemWifiInfoBinding(view)
    }
}
