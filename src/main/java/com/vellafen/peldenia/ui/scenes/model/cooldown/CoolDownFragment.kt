/*
 * Runs a cooldown screen: a counter text shows values from a CoolDownViewModel, and Lottie
 * playback, scene loading and task running go to an activity-scoped ScenesViewModel. The
 * overridden loading and animation hooks hand their result callbacks to that model, and loading
 * changes go to loadingCallback. The counter is hidden while the scene list loads and shown again
 * when content starts, with a TaskFragment placed beside it.
 */
package com.vellafen.peldenia.ui.scenes.model.cooldown

import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.text.SpanHelper
import app.diagnostics.FragmentHelper
import app.media.model.ResultCallback
import app.lib.core.callback.TriCallback
import com.vellafen.peldenia.R
import com.vellafen.peldenia.databinding.ScenesFragmentCoolDownBinding
import com.vellafen.peldenia.ui.LottieFragment
import app.scenes.adloading.ScenesViewModel
import app.scenes.adloading.LoadingViewModelFactory as ScenesViewModelFactory
import app.ui.task.TaskFragment
import app.codec.base64.Base64Decoder

class CoolDownFragment : LottieFragment() {

    companion object {
        /**
         * The callback is a plain field, not a fragment argument, so only instances built here
         * report loading changes.
         */
        fun defaultInstance(callback: ResultCallback<Boolean>) = CoolDownFragment().apply { loadingCallback = callback }
    }

    val binding
        get() = mBinding as ScenesFragmentCoolDownBinding

    private val model
        get() = mModel as ScenesViewModel

    /**
     * Scoped to the activity, so every fragment of that activity asking for this class gets the
     * same instance and progress.
     */
    val coolDownViewModel: CoolDownViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelFactory()).get(CoolDownViewModel::class.java)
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
        // Bound to the view lifecycle, so counter updates stop once the view is destroyed.
        coolDownViewModel.progress.observe(viewLifecycleOwner, Observer<Int> {
            binding.countText.text = it.toString()
        })
    }

    override fun initView() {
        val reduceText = SpanHelper.setStyleSpans(
            Base64Decoder.decode(byteArrayOf(), 13),
            arrayOf(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 63)),
            Color.parseColor(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 154))
        )
        binding.tipLayout.tipText.text = reduceText

        model.adLoadedLiveData.observe(
            this,
            VisibilityObserver<Boolean>(this)
        )

        // The transparent background and null navigation icon leave a toolbar showing only the
        // scene title.
        binding.toolbarLayout.toolbarBackground.setBackgroundResource(android.R.color.transparent)
        binding.toolbarLayout.toolbar.apply {
            title = model.sceneInfo.title
            navigationIcon = null
        }
    }

    /*加载状态回调*/
    @JvmField
    var loadingCallback: ResultCallback<Boolean>? = null

    override fun onLoadingChanged(dissmiss: Boolean) {
        // Passes the flag on unchanged; does nothing when no callback was set.
        loadingCallback?.accept(dissmiss)
    }

    override fun bindSceneInfo(close: ResultCallback<Boolean>) {
        //开场动画
        binding.countText.visibility = View.GONE
        model.loadSceneList(binding.lottieView, close)
    }

    override fun requestAnimation(out: ResultCallback<Boolean>) {
        //结束
        model.loopAnimation(binding.lottieView, out)
        val taskData = coolDownViewModel.getTaskData()
        // The final one-shot animation is triggered from task progress: with maxValue 5 it plays
        // when current reaches 4, and again for any later report.
        model.runSceneTasks(
            taskData,
            TriCallback { maxValue: Int, current: Int, finished: Boolean ->
                if (current >= maxValue - 1) {
                    model.playOnce(binding.lottieView, out)
                }
            })
    }

    override fun showContent(onFinishCallback: ResultCallback<Boolean>) {
        //开始动画
        binding.countText.visibility = View.VISIBLE
        coolDownViewModel.getTaskData()
        // Swaps a new TaskFragment into task_layout under an empty tag each time content is shown.
        FragmentHelper.replaceFragment(
            childFragmentManager,
            TaskFragment(),
            R.id.task_layout,
            ""
        )
        model.playAnimation(binding.lottieView, onFinishCallback)
    }

}
