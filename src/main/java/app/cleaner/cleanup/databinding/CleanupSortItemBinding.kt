package app.cleaner.cleanup.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

class CleanupSortItemBinding(root: View) : PlainBinding(root) {
    @JvmField
    val tvName: TextView = root.findViewById(R.id.tv_name)

    @JvmField
    val ivSelected: ImageView = root.findViewById(R.id.iv_selected)

    init {
        setRootTag(root)
    }

    companion object {
        @JvmStatic
        fun bind(view: View): CleanupSortItemBinding = CleanupSortItemBinding(view)
    }
}
