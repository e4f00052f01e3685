package app.core.main.databinding

import android.view.View
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** A messenger clean category's row: icon, size text, label and its clean button. */
class CleanupItemBinding(root: View) : PlainBinding(root) {
    val icon: View = root.findViewById(R.id.icon)
    val info: TextView = root.findViewById(R.id.info)
    val label: TextView = root.findViewById(R.id.label)
    val button: TextView = root.findViewById(R.id.button)

    init {
        setRootTag(root)
    }
}
