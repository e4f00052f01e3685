package app.modules.proxy.console.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import app.binding.PlainBinding

/** Binding of layout/ppp_item_console. */
class PppItemBinding(component: DataBindingComponent?, root: View) : PlainBinding(root)
