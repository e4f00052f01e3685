/*
 * Fragment base that inflates its data-binding layout in onCreateView and creates its view model
 * lazily. BaseFragment calls initData, initView and initObserver on the first onResume after the
 * view is created, so binding is already set when they run.
 */
package app.mvvm.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.mvvm.base.ApiViewModel
import app.mvvm.base.BaseFragment

abstract class BaseBindingFragment<T : ViewDataBinding, VM : ApiViewModel> : BaseFragment() {

    lateinit var binding: T
    val viewModel: VM by lazy { createViewModel() }

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            getLayoutId(),
            container, false
        )
        // Uses viewLifecycleOwner rather than the fragment, so observers stop when the view is
        // destroyed even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The isInitialized check avoids an exception if onCreateView never ran.
        if (::binding.isInitialized) binding.let {
            it.unbind()
            it.lifecycleOwner = null
        }
    }
}
