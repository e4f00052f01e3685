package app.module.gallery.databinding

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import app.binding.PlainBinding
import com.google.android.material.tabs.TabLayout
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/cleanupx_activity_recycled (the recycle bin). */
class RecycledBinding(root: View) : PlainBinding(root) {
    val toolbarLayout = ToolbarLayout(root)
    val tabLayout: TabLayout = root.findViewById(R.id.tabLayout)
    val viewPager: ViewPager = root.findViewById(R.id.viewPager)
    val deleteButton: View = root.findViewById(R.id.deleteButton)
    val selectButton: View = root.findViewById(R.id.selectButton)

    class ToolbarLayout(root: View) {
        val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    }

    init {
        setRootTag(root)
    }
}
