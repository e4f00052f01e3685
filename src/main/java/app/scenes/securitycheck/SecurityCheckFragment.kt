package app.scenes.securitycheck

import android.graphics.Color
import android.text.SpannableString

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.vellafen.peldenia.ui.LottieFragment

import java.util.Locale

import app.scenes.common.base.mvvm.BaseViewModel
import app.scenes.common.util.TextStyleUtil
import app.scenes.core.callback.Callback
import app.scenes.core.callback.TriCallback
import app.scenes.lib.R
import app.scenes.lib.databinding.ScenesFragmentSecurityCheckBinding
import app.scenes.lib.ui.scene.SceneViewModel
import app.scenes.lib.ui.scene.SceneViewModelFactory
import app.scenes.lib.ui.scene.task.ScanTaskFragment
import app.diagnostics.FragmentHelper
import app.widget.text.span.style.util.SpanUtil

/**
 * 安全扫描
 */
class SecurityCheckFragment: LottieFragment<ScenesFragmentSecurityCheckBinding>() {

    companion object

    var backPressListener: Callback<Boolean>? = null

    val scanViewModel by lazy {
        ViewModelProvider(this, SecurityCheckViewModelFactory()).get(SecurityCheckViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.scenes_fragment_security_check

    override fun getViewModel(): BaseViewModel
            = ViewModelProvider(requireActivity(), SceneViewModelFactory()).get(SceneViewModel::class.java)

    override fun initData() {
        super.initData()
    }

    override fun initObserver() {
        super.initObserver()
        scanViewModel.scanRate.observe(viewLifecycleOwner, Observer<Float> { value ->
            val rate = String.format(Locale.getDefault(),
                oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 97), value)
            mBinding.rateTv.text = TextStyleUtil.styleKeywords("$rate%", arrayOf(rate), 36)
        })

        scanViewModel.scanCount.observe(viewLifecycleOwner, Observer<Int?> { count ->
            val countTv = mBinding.countTv
            countTv.text = oOOoooOO.ooO000o0.OooO0oo.oooo00.oooo00.oOoOOo00(byteArrayOf(), 238, countTv)
                .append(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 137))
                .append(count)
                .append(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 88)).toString()
        })
    }

    override fun initView() {
        val text: SpannableString = SpanUtil.highlight(
            oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 1),
            arrayOf(), Color.parseColor(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 222)))
        mBinding.headerLayout.descTv.text = text
        (mModel as SceneViewModel).sceneEvent.observe(this, SecurityCheckObserver(this))
        mBinding.toolbarLayout.toolbarRoot.setBackgroundResource(android.R.color.transparent)
        mBinding.toolbarLayout.toolbar.apply{
            title = (mModel as SceneViewModel).currentScene().title
            setNavigationIcon(null)
        }
    }

    override fun notifyBackPress(onBackPressedCallback: Boolean) {
        backPressListener?.accept(onBackPressedCallback)
    }

    override fun onEndAnimation(nextClick: Callback<Boolean>) {
        val count = scanViewModel.scanCount.value ?: 0
        val scene = (mModel as SceneViewModel).currentScene()
        val builder = StringBuilder()
        oOOoooOO.ooO000o0.OooO0oo.oooo00.oooo00.oo0ooO0(byteArrayOf(), 242, builder, count)
        scene.updateDesc(builder.append(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 86)).toString())
        (mModel as SceneViewModel).playEndAnimation(mBinding.lottieView, nextClick)
    }

    override fun onLoopAnimation(nextClick: Callback<Boolean>) {
        (mModel as SceneViewModel).playLoopAnimation(mBinding.lottieView, nextClick)
        (mModel as SceneViewModel).observeProgress(scanViewModel.scanApps(),
            object : TriCallback<Int, Int, Boolean> {
                override fun accept(total: Int, progress: Int, rate: Boolean) {
                    // 扫描到最后一项时结束循环动画
                    if (progress >= total - 1) {
                        (mModel as SceneViewModel).finishLoopAnimation(mBinding.lottieView, nextClick)
                    }
                }
            })
    }

    override fun onStartAnimation(nextClick: Callback<Boolean>) {
        scanViewModel.scanApps()
        FragmentHelper.add(childFragmentManager, ScanTaskFragment(), R.id.task_layout, "")
        (mModel as SceneViewModel).playStartAnimation(mBinding.lottieView, nextClick)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
