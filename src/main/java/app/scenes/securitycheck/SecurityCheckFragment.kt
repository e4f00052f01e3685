/*
 * Runs a security-scan screen with two view models. A fragment-scoped SecurityCheckViewModel
 * supplies the scan progress, the retry count and the task data. An activity-scoped
 * SceneViewModel, shared with the host, holds the scene info and the ad-loaded state and drives
 * the animation on lottieView. bindSceneInfo writes a count-based description into the shared
 * scene and then loads the scene list. requestAnimation loops the animation while tasks run and
 * plays it once at the last task, and showContent embeds the task list fragment.
 */
package app.scenes.securitycheck

import android.graphics.Color
import android.text.SpannableString

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.vellafen.peldenia.ui.LottieFragment

import java.util.Locale

import app.text.SpanHelper
import app.text.SpanHelper as TextStyleUtil
import app.media.model.ResultCallback as Callback
import app.lib.core.callback.TriCallback
import app.scenes.lib.R
import app.scenes.lib.databinding.ScenesFragmentSecurityCheckBinding
import app.scenes.adloading.ScenesViewModel as SceneViewModel
import app.scenes.adloading.LoadingViewModelFactory as SceneViewModelFactory
import app.ui.task.TaskFragment as ScanTaskFragment
import app.diagnostics.FragmentHelper
import app.text.SpanHelper as SpanUtil

/**
 * 安全扫描
 */
class SecurityCheckFragment: LottieFragment() {

    companion object {
        /**
         * The listener is set as a field rather than through arguments, so a fragment recreated by
         * the system starts with no listener.
         */
        fun newInstance(callback: Callback<Boolean>) = SecurityCheckFragment().apply { backPressListener = callback }
    }

    /**
     * Casts the base binding on every access, so it is only valid while the view exists.
     */
    val binding
        get() = mBinding as ScenesFragmentSecurityCheckBinding

    var backPressListener: Callback<Boolean>? = null

    val scanViewModel by lazy {
        // Scoped to this fragment, while getViewModel uses the activity as owner, so scene state
        // is shared with the host.
        ViewModelProvider(this, ViewModelFactory()).get(SecurityCheckViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.scenes_fragment_security_check

    override fun getViewModel(): SceneViewModel
            = ViewModelProvider(requireActivity(), SceneViewModelFactory()).get(SceneViewModel::class.java)

    override fun initData() {
        super.initData()
    }

    override fun initObserver() {
        super.initObserver()
        scanViewModel.progress.observe(viewLifecycleOwner, Observer<Float> { value ->
            val rate = String.format(Locale.getDefault(),
                oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 97), value)
            // Only the number is highlighted, and the appended percent sign keeps the default
            // style.
            binding.rateTv.text = TextStyleUtil.highlight("$rate%", arrayOf(rate), 36)
        })

        scanViewModel.retryCount.observe(viewLifecycleOwner, Observer<Int?> { count ->
            val countTv = binding.countTv
            // The whole text is rebuilt on every count change.
            countTv.text = SpanHelper.newTextBuilder(byteArrayOf(), 238, countTv)
                .append(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 137))
                .append(count)
                .append(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 88)).toString()
        })
    }

    override fun initView() {
        val text = SpanUtil.setStyleSpans(
            oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 1),
            arrayOf(), Color.parseColor(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 222)))
        binding.headerLayout.descTv.text = text
        (mModel as SceneViewModel).adLoadedLiveData.observe(this, StatusVisibilityObserver<Boolean>(this))
        // A transparent toolbar root lets the header background show through.
        binding.toolbarLayout.toolbarRoot.setBackgroundResource(android.R.color.transparent)
        binding.toolbarLayout.toolbar.apply{
            title = (mModel as SceneViewModel).sceneInfo.title
            // Removing the icon leaves the toolbar without a navigation button.
            setNavigationIcon(null)
        }
    }

    override fun onLoadingChanged(onBackPressedCallback: Boolean) {
        // Forwards the flag unchanged and does nothing if no listener was set.
        backPressListener?.accept(onBackPressedCallback)
    }

    override fun bindSceneInfo(nextClick: Callback<Boolean>) {
        // Falls back to 0 when no retry count has been posted yet.
        val count = scanViewModel.retryCount.value ?: 0
        val scene = (mModel as SceneViewModel).sceneInfo
        val builder = StringBuilder()
        SpanHelper.append(byteArrayOf(), 242, builder, count)
        // The shared scene is changed before loadSceneList runs, so the list loads with the new
        // description.
        scene.desc = (builder.append(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 86)).toString())
        (mModel as SceneViewModel).loadSceneList(binding.lottieView, nextClick)
    }

    override fun requestAnimation(nextClick: Callback<Boolean>) {
        (mModel as SceneViewModel).loopAnimation(binding.lottieView, nextClick)
        (mModel as SceneViewModel).runSceneTasks(scanViewModel.getTaskData(),
            object : TriCallback<Int, Int, Boolean> {
                override fun accept(total: Int, progress: Int, rate: Boolean) {
                    // 扫描到最后一项时结束循环动画
                    if (progress >= total - 1) {
                        (mModel as SceneViewModel).playOnce(binding.lottieView, nextClick)
                    }
                }
            })
    }

    override fun showContent(nextClick: Callback<Boolean>) {
        // The result is discarded; the call runs before the task fragment is attached.
        scanViewModel.getTaskData()
        FragmentHelper.replaceFragment(childFragmentManager, ScanTaskFragment(), R.id.task_layout, "")
        (mModel as SceneViewModel).playAnimation(binding.lottieView, nextClick)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
