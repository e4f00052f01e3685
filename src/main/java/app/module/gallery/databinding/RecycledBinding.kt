package app.module.gallery.databinding

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import app.main.scenes.databinding.CleanupxLayoutAppbarBinding
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

class RecycledBinding(root: View) : PlainBinding(root) {
    @JvmField
    val toolbarLayout: CleanupxLayoutAppbarBinding = CleanupxLayoutAppbarBinding(root.findViewById(R.id.toolbarLayout))

    @JvmField
    val tabLayout: TabLayout = root.findViewById(R.id.tabLayout)

    @JvmField
    val viewPager: ViewPager = root.findViewById(R.id.viewPager)

    @JvmField
    val deleteButton: View = root.findViewById(R.id.deleteButton)

    @JvmField
    val selectButton: View = root.findViewById(R.id.selectButton)

    init {
        setRootTag(root)
    }
}
