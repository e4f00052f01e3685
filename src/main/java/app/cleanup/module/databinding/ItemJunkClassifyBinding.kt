package app.cleanup.module.databinding

import android.view.View
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** A junk group's row in the messenger clean: title, size and its check box. */
class ItemJunkClassifyBinding(root: View) : PlainBinding(root) {
    val titleView: TextView = root.findViewById(R.id.titleView)
    val sizeView: TextView = root.findViewById(R.id.sizeView)
    val checkIcon: View = root.findViewById(R.id.checkIcon)

    init {
        setRootTag(root)
    }
}
