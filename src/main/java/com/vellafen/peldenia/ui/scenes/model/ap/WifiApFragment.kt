/*
 * Drives a hotspot-sharing scene: the fragment plays Lottie animations through the activity-scoped
 * ScenesViewModel and runs a sequence of steps on a StepRunner. onAttach must run first. It stores
 * the current write-settings state in the shared ApShareViewModel and, when that permission is
 * missing, registers a requester. requestAnimation then asks for confirmation, runs that requester
 * and waits for the state, publishes tips and shows them, and calls openAp. A failing step shows a
 * toast and reports false, while success ends with playOnce.
 */
package com.vellafen.peldenia.ui.scenes.model.ap

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.lifecycleScope
import com.base.kit.ui.fragment.ext.addStep
import app.ui.common.ToastUtils
import app.di.AppComponentHolder as ComponentHolder
import com.common.lib.app.base.data.state.InitValue
import com.common.lib.app.base.data.state.NewValue
import com.common.lib.app.base.helper.StepRunner
import androidx.recyclerview.widget.DefaultItemAnimator
import app.text.SpanHelper
import app.media.model.ResultCallback as Consumer
import com.vellafen.peldenia.R
import com.vellafen.peldenia.databinding.ScenesLayoutApShareBinding
import com.vellafen.peldenia.entity.TipItem
import com.vellafen.peldenia.ui.LottieFragment
import app.scenes.adloading.ScenesViewModel
import app.scenes.adloading.LoadingViewModelFactory as ScenesViewModelFactory
import app.wifi.ap.permission.TaskData as ApShareConfirmDialog
import app.wifi.ap.permission.WifiApViewModel as ApShareViewModel
import kotlin.coroutines.resume
import kotlinx.coroutines.launch

class WifiApFragment : LottieFragment() {

    companion object {
        fun newInstance() = WifiApFragment()
    }

    /**
     * ModelFactory acts as the initializer function, so the adapter is built once, on first
     * access.
     */
    private val adapterLazy by lazy(ModelFactory)

    override fun getLayoutId(): Int = R.layout.scenes_layout_ap_share

    override fun getViewModel(): ScenesViewModel =
        ViewModelProvider(requireActivity(), ScenesViewModelFactory())[ScenesViewModel::class.java]

    /**
     * Scoped to the activity, so the fragment and anything else using the same activity store
     * share one instance; first read in onAttach, where requireActivity is already valid.
     */
    private val sharedModelLazy by lazy {
        ViewModelProvider(requireActivity())[ApShareViewModel::class.java]
    }

    /**
     * Non-null only when onAttach found the write-settings permission missing on M or later; the
     * first step uses this to decide whether to show the confirmation dialog.
     */
    private var writeSettingsRequest: Any? = null

    override fun initData() {
        super.initData()
    }

    /**
     * Fills in the tip text, sets the toolbar title from sceneInfo and maps toolbar navigation to
     * a back press.
     */
    override fun initView() {
        val string =
            oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 245)
                .run {
                    SpanHelper.setStyleSpans(
                        this,
                        arrayOf(),
                        Color.parseColor(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 30))
                    )
                }
        (mBinding as ScenesLayoutApShareBinding).tipLayout.contentText.text = string
        (mModel as ScenesViewModel).adLoadedLiveData.observe(this) {
        }

        (mBinding as ScenesLayoutApShareBinding).toolbar.title =
            (mModel as ScenesViewModel).sceneInfo.title

        (mBinding as ScenesLayoutApShareBinding).toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun showContent(consumer: Consumer<Boolean>) {
        (mModel as ScenesViewModel).playAnimation(
            (mBinding as ScenesLayoutApShareBinding).lottieView,
            consumer
        )
    }

    override fun bindSceneInfo(consumer: Consumer<Boolean>) {
        (mModel as ScenesViewModel).loadSceneList(
            (mBinding as ScenesLayoutApShareBinding).lottieView,
            consumer
        )
    }

    /**
     * Starts the looping animation, then runs four steps in order on a StepRunner; each step
     * reports through continuation.resume, and the runner ends in onError or onFinish.
     */
    override fun requestAnimation(consumer: Consumer<Boolean>) {
        (mModel as ScenesViewModel).loopAnimation(
            (mBinding as ScenesLayoutApShareBinding).lottieView,
            consumer
        )
        val scope = lifecycleScope
        val runner = StepRunner(null)
        // On error a toast is posted and the caller gets false, so playOnce never runs.
        runner.onError = Runnable {
            ToastUtils.postToast(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 111))
            consumer.accept(false)
        }
        // After every step succeeds, playOnce receives the same consumer, so the final result
        // comes from the animation.
        runner.onFinish = Runnable {
            (mModel as ScenesViewModel).playOnce(
                (mBinding as ScenesLayoutApShareBinding).lottieView,
                consumer
            )
        }
        // Confirm with the user first when the write-settings permission still has to be requested
        addStep(runner) { continuation ->
            if (writeSettingsRequest == null) {
                // No requester was registered, so there is nothing to confirm.
                continuation.resume(true)
            } else {
                val dialog = ApShareConfirmDialog()
                dialog.arguments = Bundle()
                // Only a dialog result of -1 counts as confirmation; any other code resumes the
                // step with false.
                dialog.showForResult(childFragmentManager, oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 9))
                    .map { it == -1 }
                    .subscribe { continuation.resume(it) }
            }
        }
        // Runs the stored requester, if any, and then waits. The InitValue(false) written in
        // onAttach is ignored, so only a NewValue resumes this step. When onAttach already stored
        // NewValue(true), that value satisfies the check.
        addStep(runner) { continuation ->
            sharedModelLazy.permissionRequest?.run()
            sharedModelLazy.writeSettingsState.observe(this@WifiApFragment) {
                if (it is NewValue<*>) {
                    continuation.resume(it.value == true)
                }
            }
        }
        // Reports success to the scene callback, publishes three TipItem entries and attaches the
        // tip adapter, then always resumes with true.
        addStep(runner) { continuation ->
            (mModel as ScenesViewModel).scene.callback?.invoke(true)
            sharedModelLazy.tipList.setValue(
                NewValue(
                    listOf(
                        TipItem(0, 0, oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 93), 2),
                        TipItem(0, 0, oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 190), 2),
                        TipItem(0, 0, oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 1), 2)
                    )
                )
            )
            (mBinding as ScenesLayoutApShareBinding).recyclerView.run {
                this.layoutManager = LinearLayoutManager(requireContext())
                val itemAnimator =
                    this@run.itemAnimator as? DefaultItemAnimator ?: DefaultItemAnimator().also {
                        this@run.itemAnimator = it
                    }
                itemAnimator.supportsChangeAnimations = false
                this.itemAnimator = null
                this.adapter = adapterLazy
                sharedModelLazy.tipList.observe(this@WifiApFragment) {

                }
            }
            continuation.resume(true)
        }
        // The result of openAp decides the step; it runs in lifecycleScope, so it is tied to the
        // fragment's lifecycle.
        addStep(runner) { continuation ->
            lifecycleScope.launch {
                continuation.resume(sharedModelLazy.openAp())
            }
        }
        // The runner starts inside a coroutine on the fragment's lifecycle scope.
        scope.launch {
            runner.start()
        }
    }

    /**
     * Forwards loading results to resultCallback; nothing happens while it is null.
     */
    override fun onLoadingChanged(success: Boolean) {
        resultCallback?.accept(success)
    }

    var resultCallback: Consumer<Boolean>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val sharedModel = sharedModelLazy
        // The view model is activity-scoped, so this reset keeps a NewValue left from an earlier
        // attach from passing the second step early.
        sharedModel.writeSettingsState.setValue(InitValue(false))
        writeSettingsRequest = null
        // Before API 23 there is no Settings.System.canWrite check, so the permission is treated
        // as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val application = ComponentHolder.baseAppComponent.application()
            if (!Settings.System.canWrite(application)) {
                // Registered in onAttach, before the fragment is created, as the Activity Result
                // API requires; returning from the settings screen triggers checkWriteSettings.
                val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    sharedModel.checkWriteSettings()
                }
                val request = WriteSettingsRequester(application, startForResult)
                writeSettingsRequest = request
                // The shared model holds the requester so the second step can run it through
                // permissionRequest.
                sharedModel.permissionRequest = request
            } else {
                sharedModel.writeSettingsState.setValue(NewValue(true))
            }
        } else {
            sharedModel.writeSettingsState.setValue(NewValue(true))
        }
    }

}
