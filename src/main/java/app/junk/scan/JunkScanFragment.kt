/*
 * Shows a junk-scan scene: items read from a shared store are given to JunkScanViewModel, the
 * running total size is displayed, and a Lottie animation is driven through the activity-scoped
 * ScenesViewModel. initData loads the items before the base class continues, and initObserver
 * keeps the size text current. The scene hooks bindSceneInfo, requestAnimation and showContent
 * each toggle the size views and pass onPageFinish on to a ScenesViewModel animation call. During
 * the scan the animation loops until the last scene task reports, then plays once to finish.
 * onLoadingChanged forwards its flag to resultCallback.
 */
package app.junk.scan

import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.diagnostics.FragmentHelper
import app.ui.databinding.UiStateViewModel
import app.media.model.ResultCallback
import app.cleaner.scenes.R
import app.cleaner.scenes.databinding.EncodedFormBody
import app.scenes.adloading.LoadingViewModelFactory
import app.scenes.adloading.ScenesViewModel
import app.ui.task.TaskFragment
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import app.base.cache.ResourceCloser as ScanDataStore
import app.media.model.MediaItem as ScanItem
import app.framework.core.base.util.format.SizeFormatter
import com.vellafen.peldenia.manager.scenes.ScenesManager
import com.vellafen.peldenia.ui.LottieFragment
import oo0o00O0.oO0oOOoO.oooOOo0

class JunkScanFragment : LottieFragment() {
    /**
     * Scoped to this fragment and created on first access.
     */
    val junkViewModel: JunkScanViewModel by lazy {
        ViewModelProvider(this, JunkScanViewModelFactory())[JunkScanViewModel::class.java]
    }

    /**
     * Throws ClassCastException if mBinding is not an EncodedFormBody.
     */
    private fun getBinding(): EncodedFormBody {
        return mBinding as EncodedFormBody
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_junk
    }

    /**
     * Scoped to the activity, so other fragments of the same activity get this same
     * ScenesViewModel instance.
     */
    override fun getViewModel(): UiStateViewModel {
        return ViewModelProvider(requireActivity(), LoadingViewModelFactory())[ScenesViewModel::class.java]
    }
    /**
     * Stays null until a caller assigns it, and onLoadingChanged does nothing while it is null.
     */
    var resultCallback: ResultCallback<Boolean>? = null
    override fun initData() {
        val cacheKey = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 110)
        // The safe cast yields null for a missing or non-List value, which is then passed to
        // setItems. Element types are not checked.
        val items = ScanDataStore.getInstance().get(cacheKey) as? List<ScanItem>
        // Items are handed over before super.initData runs.
        junkViewModel.setItems(items)
        super.initData()
    }

    override fun initObserver() {
        super.initObserver()
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. The cast throws
        // if the emitted value is null or not a Long.
        junkViewModel.totalSizeLiveData.observe(viewLifecycleOwner, Observer<Any?> {
            val size = it as Long
            getBinding().tvSize.text = SizeFormatter.formatNumber(size)
            getBinding().tvUnit.text = SizeFormatter.formatUnit(size)
        })
    }

    override fun initView() {
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a parseable
        // colour.
        getBinding().descLayout.tvDesc.text = SpanHelper.setStyleSpans(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 127), arrayOf<String>(), Color.parseColor(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 225)))
        (mModel as ScenesViewModel).adLoadedLiveData.observe(this, SceneParams(this))
        getBinding().toolbarLayout.toolbarBg.setBackgroundResource(android.R.color.transparent)
        getBinding().toolbarLayout.toolbar.title = (mModel as ScenesViewModel).sceneInfo.title
        getBinding().toolbarLayout.toolbar.navigationIcon = null
    }

    override fun onLoadingChanged(isScanCompletion: Boolean) {
        resultCallback?.accept(isScanCompletion)
    }

    override fun bindSceneInfo(onPageFinish: ResultCallback<Boolean>) {
        getBinding().tvSize.visibility = View.GONE
        getBinding().tvUnit.visibility = View.GONE
        getBinding().tvSizeLabel.visibility = View.GONE

        // Number and unit are joined without a separator.
        val sizeText = SizeFormatter.formatNumber(junkViewModel.totalSize) + SizeFormatter.formatUnit(junkViewModel.totalSize)
        (mModel as ScenesViewModel).sceneInfo
            .desc = (if (ScenesManager.getInstance().isShowSize()){
                val sb = StringBuilder()
                // When isShowSize is true, sizeText is placed between two decoded fragments.
                // Otherwise the description does not include the size at all.
                SpanHelper.appendDecoded(byteArrayOf(), 201, sb, sizeText)
                SpanHelper.appendDecodedAndBuild(byteArrayOf(), 71, sb)
            }else{
                oooOOo0.oo0ooO0(byteArrayOf(), 205)
            })

        (mModel as ScenesViewModel).loadSceneList(getBinding().lottieView, onPageFinish)
    }

    override fun requestAnimation(onPageFinish: ResultCallback<Boolean>) {
        getBinding().tvSize.visibility = View.VISIBLE
        getBinding().tvUnit.visibility = View.VISIBLE
        getBinding().tvSizeLabel.visibility = View.VISIBLE
        (mModel as ScenesViewModel).loopAnimation(getBinding().lottieView, onPageFinish)
        // runSceneTasks reports each task's index. The callback fires once index reaches size - 1:
        // with 3 tasks that is index 2, and with 0 tasks the threshold is -1, so the first report
        // already qualifies.
        junkViewModel.buildScanGroup()
            .also {group ->
                (mModel as ScenesViewModel).runSceneTasks(group) { size, index, _ ->
                        // the last item has been reached: finish the scan animation
                        if (index >=  (size - 1)) {
                            (mModel as ScenesViewModel).playOnce(getBinding().lottieView, onPageFinish)
                        }
                }
            }

    }

    override fun showContent(onPageFinish: ResultCallback<Boolean>) {
        getBinding().tvSize.visibility = View.GONE
        getBinding().tvUnit.visibility = View.GONE
        getBinding().tvSizeLabel.visibility = View.GONE
        junkViewModel.buildScanGroup()
        // TaskFragment is placed in task_layout with an empty tag, before the final animation
        // plays.
        FragmentHelper.replaceFragment(childFragmentManager, TaskFragment(), R.id.task_layout, "")
        (mModel as ScenesViewModel).playAnimation(getBinding().lottieView, onPageFinish)
    }

    /**
     * Declared empty.
     */
    companion object
}
