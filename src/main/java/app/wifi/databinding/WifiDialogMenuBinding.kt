package app.wifi.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlainBinding
import app.network.model.WifiInfo2
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/wifi_dialog_menu: the network's name over its options. */
class WifiDialogMenuBinding(root: View) : PlainBinding(root) {
    @JvmField
    val wifiName: TextView = root.findViewById(R.id.wifi_name)

    @JvmField
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    @JvmField
    val dismissButton: View = root.findViewById(R.id.dismiss_button)

    var wifiInfo: WifiInfo2? = null
        set(value) {
            field = value
            wifiName.text = value?.ssid
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): WifiDialogMenuBinding =
            WifiDialogMenuBinding(inflateRoot(inflater, R.layout.wifi_dialog_menu, parent, attach))
    }
}
