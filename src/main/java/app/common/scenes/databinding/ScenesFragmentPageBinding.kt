package app.common.scenes.databinding

import android.view.View
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/scenes_fragment_page (the scenes' landing and result pages). */
class ScenesFragmentPageBinding(root: View) : PlainBinding(root) {
    val titleView: TextView = root.findViewById(R.id.title_view)
    val contentText: TextView = root.findViewById(R.id.content_text)
}
