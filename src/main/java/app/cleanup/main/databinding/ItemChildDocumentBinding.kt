package app.cleanup.main.databinding

import android.view.View
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

class ItemChildDocumentBinding(root: View) : PlainBinding(root) {
    @JvmField
    val titleText: android.widget.TextView = root.findViewById(R.id.titleText)

    @JvmField
    val checkBox: View = root.findViewById(R.id.checkBox)

    @JvmField
    val container: View = root.findViewById(R.id.container)

    @JvmField
    val icon: View = root.findViewById(R.id.icon)

    @JvmField
    val sizeText: android.widget.TextView = root.findViewById(R.id.sizeText)

    init {
        setRootTag(root)
    }

    companion object {
        @JvmStatic
        fun bind(view: View): ItemChildDocumentBinding = ItemChildDocumentBinding(view)
    }
}
