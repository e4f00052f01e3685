/*
 * Inflates a data-binding layout for a fragment and runs the subclass's initData only once the
 * view exists, the fragment is resumed and it is not hidden. Lifecycle callbacks set three flags,
 * and onCreateView, onResume and onHiddenChanged each re-check them through loadDataIfReady.
 * Whichever of those events completes the conditions last triggers the load.
 */
package app.ui.base2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseFragment

abstract class BaseBindingFragment<T : ViewDataBinding> : BaseFragment<T>() {

    private var viewCreated = false
    private var resumed = false
    private var needsInit = true

    abstract fun getLayoutId(): Int

    abstract fun initData()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): T {
        // Returns the binding already inflated in onCreateView instead of inflating a new one, so
        // the arguments are unused.
        return binding
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The flag is reset for each new view, so initData runs again after the view is destroyed
        // and created anew.
        needsInit = true
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, getLayoutId(), container, false
        ) as T
        viewCreated = true
        loadDataIfReady()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCreated = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) loadDataIfReady()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        loadDataIfReady()
    }

    // Calls initData once per created view, when the fragment is resumed and visible.
    private fun loadDataIfReady() {
        if (needsInit && viewCreated && resumed && !isHidden) {
            // The flag is cleared before initData runs, so a lifecycle call made during initData
            // cannot start it a second time.
            needsInit = false
            initData()
        }
    }
}
