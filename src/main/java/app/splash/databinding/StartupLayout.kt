package app.splash.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/startup_layout. */
class StartupLayout(root: View) : PlainBinding(root) {
    val view: FrameLayout = root.findViewById(R.id.view)
    val image: ImageView = root.findViewById(R.id.image)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): StartupLayout {
            return StartupLayout(inflateRoot(inflater, R.layout.startup_layout, parent, attach))
        }
    }
}
