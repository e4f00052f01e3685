package com.app.module.cleanup.databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** The point clean page: the count of points, its tip and the points' list. */
class CleanupFragmentPointBinding(root: View) : PlainBinding(root) {
    @JvmField
    val tvCount: TextView = root.findViewById(R.id.tvCount)

    @JvmField
    val tvTip: TextView = root.findViewById(R.id.tvTip)

    @JvmField
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)

    init {
        setRootTag(root)
    }
}
