package app.core.common.frame.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** Fragment whose view is the binding from [inflateBinding]. */
abstract class BaseFragment : Fragment() {
    lateinit var layout: ViewDataBinding

    val scope: CoroutineScope get() = viewLifecycleOwner.lifecycleScope

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layout = inflateBinding(inflater, container)
        layout.lifecycleOwner = viewLifecycleOwner
        return layout.root
    }
}
