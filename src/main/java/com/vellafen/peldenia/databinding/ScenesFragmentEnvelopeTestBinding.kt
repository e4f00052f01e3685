package com.vellafen.peldenia.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/scenes_fragment_envelope_test. */
class ScenesFragmentEnvelopeTestBinding(root: View) : PlainBinding(root) {
    val layoutToolbar = LayoutToolbar(root)
    val layoutTips = LayoutTips(root)
    val layoutStatus = LayoutStatus(root.findViewById(R.id.layout_status))
    val ivRotate: ImageView = root.findViewById(R.id.iv_rotate)
    val tvProgress: TextView = root.findViewById(R.id.tv_progress)
    val tvTip: TextView = root.findViewById(R.id.tv_tip)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    class LayoutToolbar(root: View) {
        val viewBackground: View = root.findViewById(R.id.view_background)
        val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    }

    class LayoutTips(root: View) {
        val tvTitle: TextView = root.findViewById(R.id.tv_title)
        val tvDesc: TextView = root.findViewById(R.id.tv_desc)
    }

    class LayoutStatus(val root: View) {
        val tvStatus: TextView = root.findViewById(R.id.tv_status)
    }
}
