package app.lib.module.wifi.databinding

import android.view.View
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/wifi_item_wifi_state: a list state (Wi-Fi off, no location, empty scan) and its action. */
class ItemWifiStateBinding(root: View) : PlainBinding(root) {
    @JvmField
    val stateText: TextView = root.findViewById(R.id.state_text)

    @JvmField
    val actionButton: TextView = root.findViewById(R.id.action_button)

    init {
        setRootTag(root)
    }

    companion object {
        @JvmStatic
        fun bind(view: View): ItemWifiStateBinding = ItemWifiStateBinding(view)
    }
}
