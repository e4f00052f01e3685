package cleanup.point.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** A point clean row: its icon, title, subtitle and fix button. */
class CleanupItemPointBinding(root: View) : PlainBinding(root) {
    @JvmField
    val icon: ImageView = root.findViewById(R.id.icon)

    @JvmField
    val title: TextView = root.findViewById(R.id.title)

    @JvmField
    val subtitle: TextView = root.findViewById(R.id.subtitle)

    @JvmField
    val button: TextView = root.findViewById(R.id.fixit_btn)

    init {
        setRootTag(root)
    }
}
