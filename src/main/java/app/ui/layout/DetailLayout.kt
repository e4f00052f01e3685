package app.ui.layout

import android.view.View
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/scenes_item_wifi_device_detail: one line of a Wi-Fi device's details. */
class DetailLayout(root: View) : PlainBinding(root) {
    @JvmField
    val textView: TextView = root.findViewById(R.id.tv_device_detail)

    init {
        setRootTag(root)
    }
}
