package app.core.ui.base.fragment.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/** The lazy binding fragment under the names its pages call: [createBinding] makes the binding, [requireBinding] reads it. */
abstract class BaseFragment<T : ViewDataBinding> : app.base.ui.fragment.lazy.common.BaseFragment<T>() {
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T = createBinding(inflater, container)

    fun requireBinding(): T = binding
}
