package com.vellafen.peldenia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.media.model.ResultCallback
import app.ui.base.BaseLoadingFragment
import app.ui.databinding.UiStateViewModel

/**
 * A scene page that plays its Lottie animation in three parts once its view is first shown: the start part
 * ([showContent]), the loop part while the scene's tasks run ([requestAnimation]) and the end part ([bindSceneInfo]);
 * each part goes on when the one before calls back true. The outcome goes to [onLoadingChanged].
 */
abstract class LottieFragment : BaseLoadingFragment() {
    override val layoutRes: Int
        get() = getLayoutId()

    lateinit var mBinding: ViewDataBinding

    val mModel: UiStateViewModel by lazy { getViewModel() }

    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): UiStateViewModel

    override fun initData() {}

    open fun initObserver() {
        mModel.finishEvent.observe(viewLifecycleOwner) { closed ->
            if (closed == true) activity?.finish()
        }
    }

    abstract fun onLoadingChanged(loading: Boolean)

    abstract fun showContent(callback: ResultCallback<Boolean>)

    abstract fun requestAnimation(callback: ResultCallback<Boolean>)

    abstract fun bindSceneInfo(callback: ResultCallback<Boolean>)

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mBinding.root
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        mBinding.lifecycleOwner = viewLifecycleOwner
        initObserver()
        return view
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        next(0, true)
    }

    private fun next(part: Int, ok: Boolean) {
        if (!ok || part == 3) {
            onLoadingChanged(ok)
            return
        }
        val callback = ResultCallback<Boolean> { next(part + 1, it) }
        when (part) {
            0 -> showContent(callback)
            1 -> requestAnimation(callback)
            else -> bindSceneInfo(callback)
        }
    }
}
