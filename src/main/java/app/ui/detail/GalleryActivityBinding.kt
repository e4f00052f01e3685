package app.ui.detail

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

class GalleryActivityBinding(root: View) : PlainBinding(root) {
    @JvmField
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)

    @JvmField
    val previewList: RecyclerView = root.findViewById(R.id.previewList)

    @JvmField
    val emptyView: TextView = root.findViewById(R.id.emptyView)

    @JvmField
    val titleText: TextView = root.findViewById(R.id.titleText)

    @JvmField
    val albumButton: TextView = root.findViewById(R.id.albumButton)

    @JvmField
    val backButton: View = root.findViewById(R.id.backButton)

    @JvmField
    val deleteButton: View = root.findViewById(R.id.deleteButton)

    init {
        setRootTag(root)
    }
}
