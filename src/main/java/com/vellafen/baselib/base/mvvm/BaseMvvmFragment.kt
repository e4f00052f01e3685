package com.vellafen.baselib.base.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** A page on a layout's binding and a view model: views set up, then observers, then data loaded. */
abstract class BaseMvvmFragment<VM : ViewModel, B : ViewDataBinding> : Fragment() {
    lateinit var mModel: VM
    lateinit var mBinding: B

    val scope: CoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): VM

    abstract fun initView()

    abstract fun initData()

    open fun initObserver() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mModel = getViewModel()
        mBinding.lifecycleOwner = viewLifecycleOwner
        initView()
        initObserver()
        initData()
    }
}
