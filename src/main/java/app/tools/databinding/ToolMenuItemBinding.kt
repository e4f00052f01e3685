package app.tools.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

class ToolMenuItemBinding(root: View) : PlainBinding(root) {
    @JvmField
    val icon: ImageView = root.findViewById(R.id.icon)

    @JvmField
    val title: TextView = root.findViewById(R.id.title)

    @JvmField
    val tint: View = root.findViewById(R.id.tint)

    init {
        setRootTag(root)
    }

    companion object {
        @JvmStatic
        fun bind(view: View): ToolMenuItemBinding = ToolMenuItemBinding(view)
    }
}
