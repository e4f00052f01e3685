package app.main.scenes.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlainBinding
import app.main.scenes.R

class CleanupxFragmentToolsBinding(root: View) : PlainBinding(root) {
    @JvmField
    val appbar: CleanupxLayoutAppbarBinding = CleanupxLayoutAppbarBinding(root.findViewById(R.id.appbar))

    @JvmField
    val rvMediaList: RecyclerView = root.findViewById(R.id.rv_media_list)

    init {
        setRootTag(root)
    }
}
