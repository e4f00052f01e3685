package app.tabs.ui.kits.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/kits_item_tab. */
class KitsItemTabBinding(root: View) : PlainBinding(root) {
    val icon: ImageView = root.findViewById(R.id.icon)
    val label: TextView = root.findViewById(R.id.label)
    val badgeDot: View = root.findViewById(R.id.badge_dot)
    val badgeText: TextView = root.findViewById(R.id.badge_text)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): KitsItemTabBinding {
            return KitsItemTabBinding(inflateRoot(inflater, R.layout.kits_item_tab, parent, attach))
        }
    }
}
