package app.ui.detail

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

class PreviewBinding(root: View) : PlainBinding(root) {
    @JvmField
    val vpPager: ViewPager2 = root.findViewById(R.id.vpPager)

    @JvmField
    val pivView: View = root.findViewById(R.id.pivView)

    @JvmField
    val pivDelete: View = root.findViewById(R.id.pivDelete)

    @JvmField
    val pivFinish: View = root.findViewById(R.id.pivFinish)

    @JvmField
    val counter: TextView = root.findViewById(R.id.counter)

    @JvmField
    val timeText: TextView = root.findViewById(R.id.timeText)

    init {
        setRootTag(root)
    }
}
