package app.base.ui.fragment.lazy.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** Fragment showing the binding that [inflateBinding] makes; [onFirstVisible] runs on its first resume. */
abstract class BaseFragment<T : ViewDataBinding> : Fragment() {
    lateinit var binding: T
    private var visibleOnce = false

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T

    open fun onFirstVisible() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (!visibleOnce) {
            visibleOnce = true
            onFirstVisible()
        }
    }
}
