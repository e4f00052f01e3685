package com.common.base.ui.page.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** A fragment whose view is the binding that [inflateBinding] makes; [initLayout] runs once the view is made. */
abstract class BaseFragment<T : ViewDataBinding> : Fragment() {
    private var binding: T? = null

    abstract fun inflateBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): T

    open fun initLayout() {}

    fun binding(): T = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflateBinding(inflater, container)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
    }
}
