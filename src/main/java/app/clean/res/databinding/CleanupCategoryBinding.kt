package app.clean.res.databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/**
 * The messenger clean's categories: the junk groups' list (folded by the title row, hidden for the empty view when there is
 * nothing to clean) and the category list; the title is the clean button ([actionView]), beside the selected and total sizes.
 */
class CleanupCategoryBinding(root: View) : PlainBinding(root) {
    val expandButton: View = root.findViewById(R.id.expandButton)
    val title: TextView = root.findViewById(R.id.title)
    val arrowIcon: View = root.findViewById(R.id.arrowIcon)
    val headerList: RecyclerView = root.findViewById(R.id.headerList)
    val itemList: RecyclerView = root.findViewById(R.id.itemList)
    val countText: TextView = root.findViewById(R.id.countText)
    val sizeText: TextView = root.findViewById(R.id.sizeText)
    val container: View = root.findViewById(R.id.container)
    val emptyView: View = root.findViewById(R.id.emptyView)
    val actionView: TextView get() = title

    init {
        setRootTag(root)
    }
}
