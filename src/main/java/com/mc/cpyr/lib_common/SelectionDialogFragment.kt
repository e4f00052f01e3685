package com.mc.cpyr.lib_common

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Holds the games' header binding under the name GameHeaderView imports. */
class SelectionDialogFragment {

    /** Binding of layout/libcommon_fragment_header (the games' money header). */
    class AppStartup(root: View) : PlainBinding(root) {
        val bg: View = root.findViewById(R.id.bg)
        val icon: ImageView = root.findViewById(R.id.icon)
        val name: TextView = root.findViewById(R.id.name)
        val title1: TextView = root.findViewById(R.id.title1)
        val money: TextView = root.findViewById(R.id.money)
        val go2Withdraw: View = root.findViewById(R.id.go2_withdraw)
        val go2Cornucopia: TextView = root.findViewById(R.id.go2_cornucopia)
    }
}
