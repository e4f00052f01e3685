package app.ui.viewbinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/scenes_item_host_delay. */
class HostDelayItemViewBinding(root: View) : PlainBinding(root) {
    val icon: ImageView = root.findViewById(R.id.icon)
    val title: TextView = root.findViewById(R.id.title)
    val message: TextView = root.findViewById(R.id.message)
    val progress: View = root.findViewById(R.id.progress)
    val value: TextView = root.findViewById(R.id.value)

    init {
        setRootTag(root)
    }
}
