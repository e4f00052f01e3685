package app.cleanup.module.databinding

import android.view.View
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

class CleanupFragmentDocumentCleanBinding(root: View) : PlainBinding(root) {
    @JvmField
    val viewPager: androidx.viewpager.widget.ViewPager = root.findViewById(R.id.viewPager)

    @JvmField
    val tabLayout: com.google.android.material.tabs.TabLayout = root.findViewById(R.id.tabLayout)

    @JvmField
    val cleanButton: android.widget.TextView = root.findViewById(R.id.cleanButton)

    @JvmField
    val shareButton: android.widget.TextView = root.findViewById(R.id.shareButton)

    init {
        setRootTag(root)
    }

    companion object {
        @JvmStatic
        fun bind(view: View): CleanupFragmentDocumentCleanBinding = CleanupFragmentDocumentCleanBinding(view)
    }
}
