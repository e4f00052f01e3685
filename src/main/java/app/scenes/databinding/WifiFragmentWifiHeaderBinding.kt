package app.scenes.databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/wifi_fragment_wifi_header. */
class WifiFragmentWifiHeaderBinding(root: View) : PlainBinding(root) {
    @JvmField
    val titleView: TextView = root.findViewById(R.id.title_view)

    @JvmField
    val statusView: TextView = root.findViewById(R.id.status_view)

    @JvmField
    val actionView: TextView = root.findViewById(R.id.action_view)

    @JvmField
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    init {
        setRootTag(root)
    }
}
