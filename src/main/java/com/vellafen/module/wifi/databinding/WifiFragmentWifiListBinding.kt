package com.vellafen.module.wifi.databinding

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/wifi_fragment_wifi_list. */
class WifiFragmentWifiListBinding(root: View) : PlainBinding(root) {
    @JvmField
    val titleBar = TitleBar(root.findViewById(R.id.title_bar_layout))

    @JvmField
    val refreshLayout: SwipeRefreshLayout = root.findViewById(R.id.refresh_layout)

    @JvmField
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    @JvmField
    val adContainer: ViewGroup = root.findViewById(R.id.ad_container)

    /** The included title bar. */
    class TitleBar(@JvmField val titleBarLayout: View) {
        @JvmField
        val toolbar: Toolbar = titleBarLayout.findViewById(R.id.toolbar)
    }

    init {
        setRootTag(root)
    }
}
