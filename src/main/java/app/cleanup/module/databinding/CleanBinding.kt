package app.cleanup.module.databinding

import android.view.View
import android.widget.FrameLayout
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** The messenger clean page: the places of its header, categories (its scan view) and recommended scenes (its result view). */
class CleanBinding(root: View) : PlainBinding(root) {
    @JvmField
    val headerLayout: FrameLayout = root.findViewById(R.id.headerLayout)

    @JvmField
    val categoryLayout: FrameLayout = root.findViewById(R.id.categoryLayout)

    @JvmField
    val recommendLayout: FrameLayout = root.findViewById(R.id.recommendLayout)

    val scanView: FrameLayout get() = categoryLayout
    val resultView: FrameLayout get() = recommendLayout

    init {
        setRootTag(root)
    }
}
