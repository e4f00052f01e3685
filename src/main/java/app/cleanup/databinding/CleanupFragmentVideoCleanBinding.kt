package app.cleanup.databinding

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.binding.PlainBinding
import com.google.android.material.tabs.TabLayout
import com.wcpandroidvce.pkctsapple.R

/** The video clean page: its two sort tabs and pages, and its clean and delete buttons. */
class CleanupFragmentVideoCleanBinding(root: View) : PlainBinding(root) {
    @JvmField
    val tabLayout: TabLayout = root.findViewById(R.id.tabLayout)

    @JvmField
    val viewPager: ViewPager = root.findViewById(R.id.viewPager)

    @JvmField
    val cleanBtn: TextView = root.findViewById(R.id.cleanBtn)

    @JvmField
    val deleteBtn: TextView = root.findViewById(R.id.deleteBtn)

    // the selection state enables the two buttons as primaryButton/secondaryButton
    @JvmField
    val primaryButton: TextView = cleanBtn

    @JvmField
    val secondaryButton: TextView = deleteBtn

    init {
        setRootTag(root)
    }
}
