/*
 * Base fragment that inflates a data-binding layout, ties the binding to the view lifecycle and
 * observes the view model's finish and loading events. onCreateView reads mBinding right after
 * super.onCreateView, so the superclass must already have set it through onCreateRootView, or
 * reading the lateinit field throws. onDestroyView unbinds and drops the lifecycle owner.
 */
package app.ui.databinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ui.base.BaseLoadingFragment
import app.util.slot.Empty
import StringDecryptor.StringDecryptor.StringDecoder
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.text.SpanHelper

abstract class BaseFragment<T : ViewDataBinding, VM : UiStateViewModel> : BaseLoadingFragment() {
    /**
     * Returns 0 because the layout comes from layoutId through onCreateRootView instead.
     */
    override val layoutRes: Int
        get() = 0

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 156)
    }
    /**
     * Reads the abstract viewModel once and caches it, so later values of viewModel are never
     * seen.
     */
    val mModel : VM by lazy {
        viewModel
    }
    lateinit var mBinding : T

    /**
     * A subclass override replaces both observers unless it calls super.
     */
    open fun initObserver() {
        mModel.finishEvent.observe(viewLifecycleOwner, Observer<Any?> { value ->
            val closed = value as Boolean?
            if (SpanHelper.checkFlag(byteArrayOf(-101, -17), 242, closed)) {
                // The safe call covers an event that arrives after the fragment has detached from
                // its activity.
                activity?.finish()
            }
        })
        // Any posted value hides the loading view, and the cast throws if null is posted.
        mModel.loadingEvent.observe(viewLifecycleOwner, Observer<Any?> { value ->
            value as Empty
            hideLoading()
        })
    }
    abstract val layoutId: Int

    abstract val viewModel: VM

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Passes false for attaching to the parent because the fragment host attaches the returned
        // root itself.
        mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return mBinding.root
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = super.onCreateView(inflater, container, savedInstanceState)
        mBinding.lifecycleOwner = viewLifecycleOwner
        initObserver()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Guards against a view destroyed before mBinding was ever assigned.
        if (::mBinding.isInitialized) {
            mBinding.unbind()
            mBinding.lifecycleOwner = null
        }
    }

}
