package app.core.ui.base.fragment.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** Fragment showing the binding that [createBinding] makes; [onFirstVisible] runs on its first resume. */
abstract class BaseFragment<T : ViewDataBinding> : Fragment() {
    private var binding: T? = null
    private var visibleOnce = false

    fun requireBinding(): T = binding!!

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    open fun onFirstVisible() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        if (!visibleOnce) {
            visibleOnce = true
            onFirstVisible()
        }
    }
}
