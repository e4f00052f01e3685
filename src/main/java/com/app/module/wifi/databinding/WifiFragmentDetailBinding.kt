package com.app.module.wifi.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/wifi_fragment_detail. */
class WifiFragmentDetailBinding(root: View) : PlainBinding(root) {
    @JvmField
    val toolbar = TitleBar(root.findViewById(R.id.toolbar_layout))

    @JvmField
    val rvWifiDetail: RecyclerView = root.findViewById(R.id.rv_wifi_detail)

    @JvmField
    val btnConnect: TextView = root.findViewById(R.id.btn_connect)

    /** The included title bar. */
    class TitleBar(@JvmField val toolbarLayout: View) {
        @JvmField
        val toolbar: Toolbar = toolbarLayout.findViewById(R.id.toolbar)
    }

    init {
        setRootTag(root)
    }
}
