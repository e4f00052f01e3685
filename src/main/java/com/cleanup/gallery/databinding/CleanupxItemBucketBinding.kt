package com.cleanup.gallery.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

class CleanupxItemBucketBinding(root: View) : PlainBinding(root) {
    @JvmField
    val placeholderView: View = root.findViewById(R.id.placeholderView)

    @JvmField
    val thumbnailLayout: View = root.findViewById(R.id.thumbnailLayout)

    @JvmField
    val thumbnailView: ImageView = root.findViewById(R.id.thumbnailView)

    @JvmField
    val nameView: TextView = root.findViewById(R.id.nameView)

    @JvmField
    val videoIcon: ImageView = root.findViewById(R.id.videoIcon)

    init {
        setRootTag(root)
    }

    companion object {
        @JvmStatic
        fun bind(view: View): CleanupxItemBucketBinding = CleanupxItemBucketBinding(view)
    }
}
