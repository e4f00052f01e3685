package app.module.core.pipe.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/pi__layout_web_embed. */
class ResponseBody2(component: DataBindingComponent?, root: View) : PlainBinding(root) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val webContainer: FrameLayout = root.findViewById(R.id.webContainer)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ResponseBody2 {
            return ResponseBody2(null, inflateRoot(inflater, R.layout.pi__layout_web_embed, parent, attach))
        }
    }
}
