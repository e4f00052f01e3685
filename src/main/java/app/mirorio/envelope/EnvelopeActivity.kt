/*
 * Shows a full-screen scene screen and runs a fixed sequence of steps once its views exist.
 * initView reads a DataBundle from the launching intent and hands it to the ScenesViewModel. It
 * then queues three steps on a StepRunner: mark loading as started, show the guide while
 * requesting an ad, and load the scene. The second and third steps each pass a Continuation,
 * wrapped as a ResultCallback, into the view model call. The runner starts in lifecycleScope, so
 * its coroutine is tied to the activity's lifecycle.
 */
package app.mirorio.envelope

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.common.lib.app.base.helper.StepRunner
import app.ui.databinding.BaseBindingActivity
import app.ui.databinding.UiStateViewModel
import com.wcpandroidvce.pkctsapple.R.layout as LayoutIds
import app.scenes.adloading.LoadingViewModelFactory
import app.scenes.adloading.ScenesViewModel
import app.peldenia.securitycheck.continuation.ContinuationConsumer
import app.peldenia.securitycheck.continuation.ContinuationResumer
import app.media.config.DataBundle
import app.modules.scenes.databinding.ActivityBinding
import app.network.probe.Logger
import app.codec.bytes.string.decode.ByteStringDecoder
import com.tools.coroutine.step.ext.activity.StepExt as TaskData
import app.media.model.ResultCallback
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch
import StringDecryptor.StringDecryptor.StringDecoder

class EnvelopeActivity : BaseBindingActivity() {

    companion object{
        init {
            StringDecoder.decode(byteArrayOf(), 58)
            ByteStringDecoder.decode(byteArrayOf(), 107)
        }
    }

    /**
     * This cast holds only because createViewModel returns a ScenesViewModel; any other view model
     * would throw ClassCastException here.
     */
    private val scenesViewModel: ScenesViewModel
        get() = viewModel as ScenesViewModel

    override fun createViewModel(): UiStateViewModel {
        // ViewModelProvider keeps the same ScenesViewModel across configuration changes and calls
        // LoadingViewModelFactory only when none exists yet.
        return ViewModelProvider(this, LoadingViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun layoutId(): Int {
        return LayoutIds.scenes_activity_envelope_test
    }

    override fun onCreateData(savedInstanceState: Bundle?) {
        // The transparent status bar plus the LAYOUT_FULLSCREEN and LAYOUT_STABLE flags let
        // content draw behind the status bar without jumping when the system bars change.
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.apply {
            systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        }
        // layoutInDisplayCutoutMode exists only from API 28, so older versions skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes = window.attributes.apply { layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES }
        }
    }

    override fun initView() {
        // This is null if the intent lacks the extra, and bindSceneData receives it as is.
        val firstData = intent.getParcelableExtra<DataBundle>(StringDecoder.decode(byteArrayOf(), 253))
        scenesViewModel.bindSceneData(firstData)

        val scope = lifecycleScope
        val runner = StepRunner(null)
        // the first step only marks the loading as started
        val startStep = Runnable {
            Logger.logDebug(ByteStringDecoder.decode(byteArrayOf(), 115), ByteStringDecoder.decode(byteArrayOf(), 20))
            scenesViewModel.loadingStarted.value = true
        }
        // Added before the two TaskData steps below, which attach to this same runner.
        runner.steps.add { startStep.run() }

        TaskData.addStep(this, runner) { it: Continuation<Unit> ->
            Logger.logDebug(StringDecoder.decode(byteArrayOf(), 207), StringDecoder.decode(byteArrayOf(), 146))
            // The binding is cast to reach its container view for the guide. loadAd is called
            // right after showGuide returns, within the same step.
            scenesViewModel.scene.showGuide(this, (binding as ActivityBinding).container, ContinuationResumer(it) as ResultCallback<Boolean>)
            scenesViewModel.loadAd()
        }

        TaskData.addStep(this, runner) { it: Continuation<Unit> ->
            Logger.logDebug(ByteStringDecoder.decode(byteArrayOf(), 140), StringDecoder.decode(byteArrayOf(), 112))
            // The continuation is cast to Continuation<Any?> to fit ContinuationConsumer, which is
            // then used as the Boolean callback.
            scenesViewModel.loadScene(this, ContinuationConsumer<Boolean>(it as Continuation<Any?>) as ResultCallback<Boolean>)
        }

        // Because it runs in lifecycleScope, the coroutine is cancelled when the activity is
        // destroyed.
        scope.launch { runner.run() }
    }

}
