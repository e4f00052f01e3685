package com.vellafen.peldenia.ui.scenes.model.cooldown

import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.common.ui.text.span.util.SpanUtils
import app.diagnostics.FragmentHelper
import app.media.model.ResultCallback
import com.vellafen.common.callback.TaskProgressCallback
import com.vellafen.peldenia.R
import com.vellafen.peldenia.databinding.ScenesFragmentCoolDownBinding
import com.vellafen.peldenia.ui.LottieFragment
import app.scenes.adloading.ScenesViewModel
import com.vellafen.peldenia.ui.scenes.ScenesViewModelFactory
import app.ui.task.TaskFragment
import app.codec.base64.Base64Decoder

class CoolDownFragment : LottieFragment<ScenesFragmentCoolDownBinding, ScenesViewModel>() {

    companion object

    val coolDownViewModel: CoolDownViewModel by lazy {
        ViewModelProvider(requireActivity(), CoolDownViewModelFactory()).get(CoolDownViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_cool_down
    }

    override fun getViewModel(): ScenesViewModel {
        return ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun initData() {
        super.initData()
    }

    override fun initObserver() {
        super.initObserver()
        coolDownViewModel.progress.observe(viewLifecycleOwner, Observer<Int> {
            mBinding.countText.text = it.toString()
        })
    }

    override fun initView() {
        val reduceText = SpanUtils.highlight(
            Base64Decoder.decode(byteArrayOf(), 13),
            arrayOf(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 63)),
            Color.parseColor(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 154))
        )
        mBinding.tipLayout.tipText.text = reduceText

        mModel.adLoadedLiveData.observe(
            this,
            VisibilityObserver(this)
        )

        mBinding.toolbarLayout.toolbarBackground.setBackgroundResource(android.R.color.transparent)
        mBinding.toolbarLayout.toolbar.apply {
            title = mModel.sceneInfo.title
            navigationIcon = null
        }
    }

    /*加载状态回调*/
    @JvmField
    var loadingCallback: ResultCallback<Boolean>? = null

    override fun onLoadingDismiss(dissmiss: Boolean) {
        loadingCallback?.accept(dissmiss)
    }

    override fun showOpening(close: ResultCallback<Boolean>) {
        //开场动画
        mBinding.countText.visibility = View.GONE
        mModel.playOpeningAnimation(mBinding.lottieView, close)
    }

    override fun endAnimation(out: ResultCallback<Boolean>) {
        //结束
        mModel.playEndAnimation(mBinding.lottieView, out)
        val taskData = coolDownViewModel.getTaskData()
        mModel.observeTaskProgress(
            taskData,
            TaskProgressCallback { maxValue: Int, current: Int, finished: Boolean ->
                if (current >= maxValue - 1) {
                    mModel.finishEndAnimation(mBinding.lottieView, out)
                }
            })
    }

    override fun startAnimation(onFinishCallback: ResultCallback<Boolean>) {
        //开始动画
        mBinding.countText.visibility = View.VISIBLE
        coolDownViewModel.getTaskData()
        FragmentHelper.replaceFragment(
            childFragmentManager,
            TaskFragment(),
            R.id.task_layout,
            ""
        )
        mModel.playStartAnimation(mBinding.lottieView, onFinishCallback)
    }

}
