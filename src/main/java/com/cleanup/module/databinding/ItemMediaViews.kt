package com.cleanup.module.databinding

import android.view.View
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

class ItemMediaViews(root: View) : PlainBinding(root) {
    @JvmField
    val image: android.widget.ImageView = root.findViewById(R.id.image)

    @JvmField
    val thumbnail: View = root.findViewById(R.id.thumbnail)

    @JvmField
    val box: View = root.findViewById(R.id.box)

    @JvmField
    val sizeText: android.widget.TextView = root.findViewById(R.id.sizeText)

    init {
        setRootTag(root)
    }

    companion object {
        @JvmStatic
        fun bind(view: View): ItemMediaViews = ItemMediaViews(view)
    }
}
