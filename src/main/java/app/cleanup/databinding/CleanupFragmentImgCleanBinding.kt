package app.cleanup.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** The image clean page: the list page's container and its two text buttons (delete with confirm, clean). */
class CleanupFragmentImgCleanBinding(root: View) : PlainBinding(root) {
    @JvmField
    val fraContainer: FrameLayout = root.findViewById(R.id.fra_container)

    @JvmField
    val firstText: TextView = root.findViewById(R.id.firstText)

    @JvmField
    val secondText: TextView = root.findViewById(R.id.secondText)

    // the list state enables the two buttons as firstText/secondText
    @JvmField
    val selectAllView: TextView = firstText

    @JvmField
    val cleanButton: TextView = secondText

    init {
        setRootTag(root)
    }
}
