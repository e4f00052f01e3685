package app.ui.detail

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

class ImageSelectBinding(root: View) : PlainBinding(root) {
    @JvmField
    val titleText: TextView = root.findViewById(R.id.titleText)

    @JvmField
    val subtitleText: TextView = root.findViewById(R.id.subtitleText)

    @JvmField
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)

    @JvmField
    val selectAllView: View = root.findViewById(R.id.selectAllView)

    @JvmField
    val selectAllCheck: View = root.findViewById(R.id.selectAllCheck)

    @JvmField
    val selectedCount: TextView = root.findViewById(R.id.selectedCount)

    @JvmField
    val emptyLayout: View = root.findViewById(R.id.emptyLayout)

    @JvmField
    val headerBar: View = root.findViewById(R.id.headerBar)

    @JvmField
    val divider: View = root.findViewById(R.id.divider)

    @JvmField
    val bottomBar: View = root.findViewById(R.id.bottomBar)

    init {
        setRootTag(root)
    }
}
