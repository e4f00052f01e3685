package app.junk.scan

import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.diagnostics.FragmentHelper
import app.ui.databinding.UiStateViewModel
import app.media.model.ResultCallback
import app.media.model.ResultCallback2
import app.cleaner.scenes.R
import app.cleaner.scenes.databinding.EncodedFormBody
import app.scenes.adloading.LoadingViewModelFactory
import app.scenes.adloading.ScenesViewModel
import app.ui.task.TaskFragment
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import app.toolkit.core.lib.storage.cache.ScanDataStore
import app.toolkit.core.lib.ui.text.PopupFactory
import app.toolkit.core.lib.ui.text.SizeFormatter
import com.vellafen.peldenia.manager.scenes.ScenesManager
import com.vellafen.peldenia.ui.LottieFragment
import oo0o00O0.oO0oOOoO.oooOOo0

class JunkScanFragment : LottieFragment() {
    val junkViewModel: JunkScanViewModel by lazy {
        ViewModelProvider(this, JunkScanViewModelFactory())[JunkScanViewModel::class.java]
    }

    private fun getBinding(): EncodedFormBody {
        return mBinding as EncodedFormBody
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_junk
    }

    override fun getViewModel(): UiStateViewModel {
        return ViewModelProvider(requireActivity(), LoadingViewModelFactory())[ScenesViewModel::class.java]
    }
    var resultCallback: ResultCallback<Boolean>? = null
    override fun initData() {
        val cacheKey = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 110)
        val items = ScanDataStore.getInstance().get(cacheKey) as? List<ScanItem>
        junkViewModel.setItems(items)
        super.initData()
    }

    override fun initObserver() {
        super.initObserver()
        junkViewModel.totalSizeLiveData.observe(viewLifecycleOwner, Observer<Any?> {
            val size = it as Long
            getBinding().tvSize.text = SizeFormatter.formatSize(size)
            getBinding().tvUnit.text = SizeFormatter.formatSizeShort(size)
        })
    }

    override fun initView() {
        getBinding().descLayout.tvDesc.text = PopupFactory.buildSpannable(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 127), arrayOf(), Color.parseColor(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 225)))
        (getMModel() as ScenesViewModel).adLoadedLiveData.observe(this, SceneParams(this))
        getBinding().toolbarLayout.toolbarBg.setBackgroundResource(android.R.color.transparent)
        getBinding().toolbarLayout.toolbar.title = (getMModel() as ScenesViewModel).getSceneInfo().title
        getBinding().toolbarLayout.toolbar.navigationIcon = null
    }

    override fun onScanCompletion(isScanCompletion: Boolean) {
        resultCallback?.accept(isScanCompletion)
    }

    override fun showScanResult(onPageFinish: ResultCallback<*>) {
        getBinding().tvSize.visibility = View.GONE
        getBinding().tvUnit.visibility = View.GONE
        getBinding().tvSizeLabel.visibility = View.GONE

        val sizeText = SizeFormatter.formatSize(junkViewModel.totalSize) + SizeFormatter.formatSizeShort(junkViewModel.totalSize)
        (getMModel() as ScenesViewModel).getSceneInfo()
            .updateDesc(if (ScenesManager.getInstance().isShowSize()){
                val sb = StringBuilder()
                SpanHelper.appendDecoded(byteArrayOf(), 201, sb, sizeText)
                SpanHelper.appendDecodedAndBuild(byteArrayOf(), 71, sb)
            }else{
                oooOOo0.oo0ooO0(byteArrayOf(), 205)
            })

        (getMModel() as ScenesViewModel).playResultAnimation(getBinding().lottieView, onPageFinish)
    }

    override fun startScanning(onPageFinish: ResultCallback<*>) {
        getBinding().tvSize.visibility = View.VISIBLE
        getBinding().tvUnit.visibility = View.VISIBLE
        getBinding().tvSizeLabel.visibility = View.VISIBLE
        (getMModel() as ScenesViewModel).playScanAnimation(getBinding().lottieView, onPageFinish)
        junkViewModel.buildScanGroup()
            .also {group ->
                (getMModel() as ScenesViewModel).scanGroup(group, object : ResultCallback2() {
                    override fun onProgress(t: Any,t2:Any, t3: Any?) {
                        val size = t as Int
                        val index = t2 as Int
                        // the last item has been reached: finish the scan animation
                        if (index >=  (size - 1)) {
                            (getMModel() as ScenesViewModel).playScanEndAnimation(getBinding().lottieView, onPageFinish)
                        }
                    }
                })
            }

    }

    override fun showTaskPage(onPageFinish: ResultCallback<*>) {
        getBinding().tvSize.visibility = View.GONE
        getBinding().tvUnit.visibility = View.GONE
        getBinding().tvSizeLabel.visibility = View.GONE
        junkViewModel.buildScanGroup()
        FragmentHelper.replaceFragment(childFragmentManager, TaskFragment(), R.id.task_layout, "")
        (getMModel() as ScenesViewModel).playTaskAnimation(getBinding().lottieView, onPageFinish)
    }

    companion object
}
