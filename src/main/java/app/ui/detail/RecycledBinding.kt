package app.ui.detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

class RecycledBinding(root: View) : PlainBinding(root) {
    @JvmField
    val layoutCheck: View = root.findViewById(R.id.layoutCheck)

    @JvmField
    val checkBox: View = root.findViewById(R.id.checkBox)

    @JvmField
    val tvDays: TextView = root.findViewById(R.id.tvDays)

    @JvmField
    val ivCover: ImageView = root.findViewById(R.id.ivCover)

    @JvmField
    val ivIndicator: View = root.findViewById(R.id.ivIndicator)

    init {
        setRootTag(root)
    }
}
