package app.scenes.databinding

import android.view.View
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/scenes_fragment_landing_header_network_check. */
class NetworkCheckHeaderBinding(root: View) : PlainBinding(root) {
    @JvmField
    val actionText: TextView = root.findViewById(R.id.tv_action)

    @JvmField
    val scanCountText: TextView = root.findViewById(R.id.tv_scan_count)

    init {
        setRootTag(root)
    }
}
