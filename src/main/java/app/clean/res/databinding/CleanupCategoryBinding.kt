package app.clean.res.databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** The messenger clean's categories: the junk groups' list (folded by the title row) and the category list. */
class CleanupCategoryBinding(root: View) : PlainBinding(root) {
    val expandButton: View = root.findViewById(R.id.expandButton)
    val title: TextView = root.findViewById(R.id.title)
    val arrowIcon: View = root.findViewById(R.id.arrowIcon)
    val headerList: RecyclerView = root.findViewById(R.id.headerList)
    val itemList: RecyclerView = root.findViewById(R.id.itemList)

    init {
        setRootTag(root)
    }
}
