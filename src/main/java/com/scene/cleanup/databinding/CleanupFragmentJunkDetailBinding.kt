package com.scene.cleanup.databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** The junk detail page: its group/child list and the clean button. */
class CleanupFragmentJunkDetailBinding(root: View) : PlainBinding(root) {
    @JvmField
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)

    @JvmField
    val button: TextView = root.findViewById(R.id.button)

    init {
        setRootTag(root)
    }
}
