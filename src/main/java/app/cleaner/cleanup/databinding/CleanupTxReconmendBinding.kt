package app.cleaner.cleanup.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** The messenger clean's recommended scenes: their list. */
class CleanupTxReconmendBinding(root: View) : PlainBinding(root) {
    @JvmField
    val recycleView: RecyclerView = root.findViewById(R.id.recycleView)

    init {
        setRootTag(root)
    }
}
