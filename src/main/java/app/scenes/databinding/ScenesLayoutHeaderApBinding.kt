package app.scenes.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/scenes_layout_header_ap. */
class ScenesLayoutHeaderApBinding(root: View) : PlainBinding(root) {
    val titleView: TextView = root.findViewById(R.id.title_view)
    val labelView: TextView = root.findViewById(R.id.label_view)
    val nameView: TextView = root.findViewById(R.id.name_view)
    val subtitleView: TextView = root.findViewById(R.id.subtitle_view)
    var showSubtitle = false
        private set

    fun setShowSubtitle(show: Boolean) {
        showSubtitle = show
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean, component: DataBindingComponent?): ScenesLayoutHeaderApBinding {
            return ScenesLayoutHeaderApBinding(inflateRoot(inflater, R.layout.scenes_layout_header_ap, parent, attach))
        }
    }
}
