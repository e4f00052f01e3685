package app.ui.databinding

import androidx.databinding.ViewDataBinding
import app.ui.base.BaseActivity
import support.text.StringDecoder
import support.binding.BindingInflater

abstract class BaseBindingActivity<T : ViewDataBinding, VM : UiStateViewModel> : BaseActivity() {
    lateinit var binding : T

    val viewModel : VM by lazy {
        createViewModel()
    }
    abstract fun createViewModel(): VM
    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }

    override fun initBinding() {
        binding = BindingInflater.setContentView(this, layoutId)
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
