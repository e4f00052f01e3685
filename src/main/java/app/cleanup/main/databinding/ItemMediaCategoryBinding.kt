package app.cleanup.main.databinding

import android.view.View
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

class ItemMediaCategoryBinding(root: View) : PlainBinding(root) {
    @JvmField
    val arrow: View = root.findViewById(R.id.arrow)

    @JvmField
    val toggle: View = root.findViewById(R.id.toggle)

    @JvmField
    val label: android.widget.TextView = root.findViewById(R.id.label)

    init {
        setRootTag(root)
    }

    companion object {
        @JvmStatic
        fun bind(view: View): ItemMediaCategoryBinding = ItemMediaCategoryBinding(view)
    }
}
