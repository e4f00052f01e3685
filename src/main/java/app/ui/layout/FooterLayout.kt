package app.ui.layout

import android.view.View
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/scenes_item_home_footer: the home list's footer text. */
class FooterLayout(root: View) : PlainBinding(root) {
    @JvmField
    val textView: TextView = root.findViewById(R.id.tv_footer)

    init {
        setRootTag(root)
    }
}
