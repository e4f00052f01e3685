package com.mc.cpyr.lib_common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.ui.common.ToastUtils

/** Game screen base: inflates its binding, then lays out and loads; the view model's messages are shown as toasts. */
abstract class MvvmSceneParams<B : ViewDataBinding> : Fragment() {
    lateinit var viewBinding: B

    abstract fun getViewModel(): BaseViewModel
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding
    abstract fun initLayout()
    abstract fun initData()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = createBinding(inflater, container) as B
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initLayout()
        initData()
        getViewModel().messageEvent.observe(viewLifecycleOwner) { ToastUtils.showToast(it.message) }
    }
}
