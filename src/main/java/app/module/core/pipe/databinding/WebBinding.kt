package app.module.core.pipe.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import app.binding.PlainBinding

/** Binding of layout/pi__layout_web. */
class WebBinding(component: DataBindingComponent?, root: View) : PlainBinding(root)
