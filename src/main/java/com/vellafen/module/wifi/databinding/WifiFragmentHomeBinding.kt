package com.vellafen.module.wifi.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/wifi_fragment_home. */
class WifiFragmentHomeBinding(root: View) : PlainBinding(root) {
    @JvmField
    val titleBar = TitleBar(root.findViewById(R.id.title_bar_layout))

    @JvmField
    val headerLayout: View = root.findViewById(R.id.header_layout)

    @JvmField
    val adContainer: ViewGroup = root.findViewById(R.id.ad_container)

    @JvmField
    val topRecycler: RecyclerView = root.findViewById(R.id.top_recycler)

    @JvmField
    val middleRecycler: RecyclerView = root.findViewById(R.id.middle_recycler)

    @JvmField
    val bottomRecycler: RecyclerView = root.findViewById(R.id.bottom_recycler)

    /** The included title bar. */
    class TitleBar(@JvmField val titleBarLayout: View) {
        @JvmField
        val backButton: ImageButton = titleBarLayout.findViewById(R.id.back_button)

        @JvmField
        val toolbar: Toolbar = titleBarLayout.findViewById(R.id.toolbar)
    }

    init {
        setRootTag(root)
    }
}
