package app.cleanup.databinding

import android.view.View
import androidx.appcompat.widget.Toolbar
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** The media clean screen: its toolbar, the action view beside it and the container of the chosen clean page. */
class ActivityCyleLorBinding(root: View) : PlainBinding(root) {
    class ToolbarHolder(@JvmField val toolbar: Toolbar)

    @JvmField
    val toolbarHolder = ToolbarHolder(root.findViewById(R.id.toolbar))

    @JvmField
    val actionView: View = root.findViewById(R.id.actionView)

    init {
        setRootTag(root)
    }
}
