package app.ads.nativead.bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/mini_tile. */
class MiniTileBinding(root: View) : PlainBinding(root) {
    val appIconSemibox: ImageView = root.findViewById(R.id.app_icon_semibox)
    val appName: TextView = root.findViewById(R.id.app_name)
    val description: TextView = root.findViewById(R.id.description)
    val actionText: TextView = root.findViewById(R.id.action_text)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): MiniTileBinding {
            return MiniTileBinding(inflateRoot(inflater, R.layout.mini_tile, parent, attach))
        }
    }
}
