package com.app.cleanup.databinding

import android.view.View
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

class FragmentDocumentSortCleanBinding(root: View) : PlainBinding(root) {
    @JvmField
    val recyclerView: androidx.recyclerview.widget.RecyclerView = root.findViewById(R.id.recyclerView)

    @JvmField
    val sortButton: View = root.findViewById(R.id.sortButton)

    @JvmField
    val countText: android.widget.TextView = root.findViewById(R.id.countText)

    @JvmField
    val selectAllBox: View = root.findViewById(R.id.selectAllBox)

    @JvmField
    val loadingView: View = root.findViewById(R.id.loadingView)

    @JvmField
    val contentView: View = root.findViewById(R.id.contentView)

    @JvmField
    val errorView: View = root.findViewById(R.id.errorView)

    init {
        setRootTag(root)
    }

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentDocumentSortCleanBinding = FragmentDocumentSortCleanBinding(view)
    }
}
