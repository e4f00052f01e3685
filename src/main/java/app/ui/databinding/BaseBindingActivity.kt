/*
 * Base activity that inflates its layout through data binding and ties the binding to its own
 * lifecycle. It finishes itself when the view model's finishEvent value passes
 * FinishOnTrueObserver's check. Subclasses supply the view model. binding is lateinit, so
 * onDestroy throws if initContentView never ran.
 */
package app.ui.databinding

import androidx.databinding.ViewDataBinding
import app.ui.base.BaseActivity
import StringDecryptor.StringDecryptor.StringDecoder
import androidx.databinding.DataBindingUtil

abstract class BaseBindingActivity : BaseActivity() {
    lateinit var binding : ViewDataBinding

    /**
     * Created on first access, which here is in initContentView.
     */
    val viewModel : UiStateViewModel by lazy {
        createViewModel()
    }
    abstract fun createViewModel(): UiStateViewModel
    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }

    override fun initContentView() {
        binding = DataBindingUtil.setContentView(this, layoutId())
        // Lets LiveData-backed binding expressions refresh only while this activity is active.
        binding.lifecycleOwner = this
        viewModel.finishEvent.observe(this, FinishOnTrueObserver(this))
    }

    companion object {
        init {
            // Decoded once at class load; the result is not kept.
            StringDecoder.decode(byteArrayOf(), 179)
        }
    }
}
