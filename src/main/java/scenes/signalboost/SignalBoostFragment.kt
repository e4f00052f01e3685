/*
 * Shows a signal boost screen whose Lottie animation is driven through an activity-scoped
 * ScenesViewModel, while a fragment-scoped SignalBoostViewModel runs the boost itself.
 * requestAnimation loops the animation and starts the boost; when the boost reports back, the
 * animation plays once with the caller's callback. Boost progress is shown as percent text with
 * the number highlighted. Most methods cast mModel or mBinding to concrete types, so they depend
 * on getViewModel and getLayoutId supplying matching ones.
 */
package scenes.signalboost

import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import app.text.SpanHelper as SpanUtils
import app.text.SpanHelper as SpanExt
import app.ui.databinding.UiStateViewModel
import app.media.model.ResultCallback
import app.core.scenes.R
import app.core.scenes.databinding.SignalBoostBinding
import app.scenes.adloading.ScenesViewModel
import app.scenes.adloading.LoadingViewModelFactory as ScenesViewModelFactory
import StringDecryptor.StringDecryptor.StringDecoder
import app.codec.text.StringAppender
import com.vellafen.peldenia.ui.LottieFragment
import app.junk.scan.SceneParams
import java.util.Locale
import kotlin.random.Random
import oo0o00O0.oO0oOOoO.oooOOo0

class SignalBoostFragment : LottieFragment() {

    /**
     * Set from outside; onLoadingChanged forwards its flag here only when this is non-null.
     */
    var callback: ResultCallback<Boolean>? = null

    override fun getLayoutId(): Int = R.layout.scenes_fragment_signal_boost

    /**
     * Scoped to the activity, so fragments of the same activity share this one ScenesViewModel
     * instance.
     */
    override fun getViewModel(): UiStateViewModel =
        ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get(ScenesViewModel::class.java)

    override fun bindSceneInfo(callback: ResultCallback<Boolean>) {
        (mModel as ScenesViewModel).loadSceneList(binding().lottieView, callback)
    }

    override fun showContent(callback: ResultCallback<Boolean>) {
        (mModel as ScenesViewModel).playAnimation(binding().lottieView, callback)
    }

    override fun initData() {
        super.initData()
        // toInt truncates, so a progress of 42.7 shows as "42%", with "42" passed to highlight.
        signalViewModel.progress.observe(this) { progress ->
            val speedStr = progress.toInt().toString()
            val str = "$speedStr%"
            val distanceSpan = SpanExt.highlight(str, arrayOf(speedStr), 67)
            binding().progressText.text = distanceSpan
        }
    }

    /**
     * Created lazily on first access, which initData makes; scoped to this fragment, unlike the
     * shared ScenesViewModel.
     */
    val signalViewModel: SignalBoostViewModel by lazy {
        ViewModelProvider(this, SignalBoostViewModelFactory()).get(SignalBoostViewModel::class.java)
    }

    override fun initView() {
        val spannableString = SpanUtils.setStyleSpans(
            oooOOo0.oo0ooO0(byteArrayOf(), 216),
            arrayOf(),
            Color.parseColor(oooOOo0.oo0ooO0(byteArrayOf(), 38))
        )
        binding().tipLayout.tipText.text = spannableString

        (mModel as ScenesViewModel).adLoadedLiveData.observe(this, SceneParams(this))

        // Clears the toolbar background, shows the scene title and removes the back icon.
        binding().toolbarLayout.toolbarContainer.setBackgroundResource(android.R.color.transparent)
        binding().toolbarLayout.toolbar.title = (mModel as ScenesViewModel).sceneInfo.title
        binding().toolbarLayout.toolbar.navigationIcon = null
    }

    override fun onLoadingChanged(recordClean: Boolean) {
        // random(Random) picks an integer from 10 to 20 inclusive, such as 14, which becomes 14.0f
        // before being formatted with the default locale.
        val mModelDistance = String.format(
            Locale.getDefault(),
            oooOOo0.oo0ooO0(byteArrayOf(), 81),
            (10..20).random(Random).toFloat()
        )
        val sceneInfo = (mModel as ScenesViewModel).sceneInfo
        val builder = StringBuilder()
        StringAppender.appendDecoded(byteArrayOf(), 190, builder, mModelDistance)
        // Changes desc on the shared sceneInfo, so any other reader of the activity-scoped model
        // sees the new text.
        sceneInfo.desc = builder.append(oooOOo0.oo0ooO0(byteArrayOf(), 144)).toString()
        callback?.accept(recordClean)
    }

    override fun requestAnimation(callback: ResultCallback<Boolean>) {
        (mModel as ScenesViewModel).loopAnimation(binding().lottieView, callback)
        // Continues the run animation once the boost task reports back.
        val resultCallback = ResultCallback<Boolean> { isBack ->
            val model = mModel as ScenesViewModel
            val animView = binding().lottieView
            // isBack is ignored; the outer callback is completed by playOnce, not by the boost
            // result.
            model.playOnce(animView, callback)
        }
        // Started after loopAnimation, so the loop runs while the boost is pending.
        signalViewModel.startBoost(resultCallback)
    }

    private fun binding(): SignalBoostBinding {
        return mBinding as SignalBoostBinding
    }

    companion object {
        init {
            // Decodes an entry when the class is loaded; the result is unused.
            StringDecoder.decode(byteArrayOf(), 18)
        }
    }
}
