package app.main.scenes.databinding

import android.view.View
import androidx.appcompat.widget.Toolbar
import app.binding.PlainBinding
import com.google.android.material.appbar.AppBarLayout

class CleanupxLayoutAppbarBinding(root: View) : PlainBinding(root) {
    @JvmField
    val appbarLayout: AppBarLayout = root as AppBarLayout

    @JvmField
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
}
