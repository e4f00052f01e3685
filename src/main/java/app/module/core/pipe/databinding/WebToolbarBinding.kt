package app.module.core.pipe.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/pi__layout_web_toolbar. */
class WebToolbarBinding(component: DataBindingComponent?, root: View) : PlainBinding(root) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): WebToolbarBinding {
            return WebToolbarBinding(null, inflateRoot(inflater, R.layout.pi__layout_web_toolbar, parent, attach))
        }
    }
}
