package com.app.cleanup.databinding

import android.view.View
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

class FragmentMediaCleanBinding(root: View) : PlainBinding(root) {
    @JvmField
    val textView: android.widget.TextView = root.findViewById(R.id.textView)

    @JvmField
    val recyclerView: androidx.recyclerview.widget.RecyclerView = root.findViewById(R.id.recyclerView)

    @JvmField
    val actionButton: View = root.findViewById(R.id.actionButton)

    @JvmField
    val countText: android.widget.TextView = root.findViewById(R.id.countText)

    @JvmField
    val selectAllView: View = root.findViewById(R.id.selectAllView)

    @JvmField
    val emptyView: View = root.findViewById(R.id.emptyView)

    @JvmField
    val emptyIcon: View = root.findViewById(R.id.emptyIcon)

    @JvmField
    val emptyText: android.widget.TextView = root.findViewById(R.id.emptyText)

    @JvmField
    val contentView: View = root.findViewById(R.id.contentView)

    @JvmField
    val bottomView: View = root.findViewById(R.id.bottomView)

    init {
        setRootTag(root)
    }

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentMediaCleanBinding = FragmentMediaCleanBinding(view)
    }
}
