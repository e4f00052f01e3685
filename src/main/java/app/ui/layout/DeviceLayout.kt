package app.ui.layout

import android.view.View
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/scenes_item_wifi_device: one device found in the Wi-Fi network. */
class DeviceLayout(root: View) : PlainBinding(root) {
    @JvmField
    val textView: TextView = root.findViewById(R.id.tv_device)

    init {
        setRootTag(root)
    }
}
