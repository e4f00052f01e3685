package app.ui.viewbinding

import android.view.View
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/scenes_item_task. */
class TaskItemViewBinding(root: View) : PlainBinding(root) {
    val label: TextView = root.findViewById(R.id.label)
    val icon: View = root.findViewById(R.id.icon)
    val badge: View = root.findViewById(R.id.badge)

    init {
        setRootTag(root)
    }
}
