package app.wifi.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/wifi_item_dialog_menu. */
class DialogMenuItemBinding(root: View) : PlainBinding(root) {
    @JvmField
    val icon: ImageView = root.findViewById(R.id.icon)

    @JvmField
    val title: TextView = root.findViewById(R.id.title)

    init {
        setRootTag(root)
    }

    companion object {
        @JvmStatic
        fun bind(view: View): DialogMenuItemBinding = DialogMenuItemBinding(view)
    }
}
