package app.wifi.scenes.home.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/wifi_item_menu_header. */
class HeaderViewHolderViews(root: View) : PlainBinding(root) {
    @JvmField
    val icon: ImageView = root.findViewById(R.id.icon)

    @JvmField
    val title: TextView = root.findViewById(R.id.title)

    init {
        setRootTag(root)
    }
}
