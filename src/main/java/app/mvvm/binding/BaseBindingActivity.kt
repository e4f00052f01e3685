/*
 * Activity base that sets a data-binding layout as the content view and creates its view model
 * lazily.
 */
package app.mvvm.binding

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.mvvm.base.ApiViewModel
import app.mvvm.base.BaseActivity

abstract class BaseBindingActivity<T : ViewDataBinding, VM : ApiViewModel> : BaseActivity() {

    lateinit var binding: T
    /**
     * createViewModel runs only once, on the first read, and the result is then cached.
     */
    val viewModel: VM by lazy { createViewModel() }
    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM

    override fun initBinding() {
        // This is called from BaseActivity.onCreate before initData, so binding is ready for all
        // later setup steps.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding and clearing the owner stop the binding from observing after destroy.
        binding.unbind()
        binding.lifecycleOwner = null
    }
}
