package com.vellafen.peldenia.ui.scenes.model.ap

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.kit.ui.fragment.ext.addStep
import com.base.kit.ui.fragment.ext.toast
import com.common.lib.app.base.core.BaseContainerActivity
import com.common.lib.app.base.core.ComponentHolder
import com.common.lib.app.base.data.state.InitValue
import com.common.lib.app.base.data.state.NewValue
import com.common.lib.app.base.helper.StepRunner
import com.common.lib.app.base.widget.ListItemAnimator
import com.common.lib.app.util.span.toHighlightSpan
import com.vellafen.corelib.function.Consumer
import com.vellafen.peldenia.R
import com.vellafen.peldenia.databinding.ScenesLayoutApShareBinding
import com.vellafen.peldenia.entity.TipItem
import com.vellafen.peldenia.ui.LottieFragment
import app.scenes.adloading.ScenesViewModel
import com.vellafen.peldenia.ui.scenes.ScenesViewModelFactory
import Ooooo.oooo00.oooo00.OooO0oo.oOo000o
import kotlin.coroutines.resume
import kotlinx.coroutines.launch

class WifiApFragment : LottieFragment() {

    companion object

    private val adapterLazy by lazy(ModelFactory)

    override fun getLayoutId(): Int = R.layout.scenes_layout_ap_share

    override fun getViewModel(): ScenesViewModel =
        ViewModelProvider(requireActivity(), ScenesViewModelFactory())[ScenesViewModel::class.java]

    private val sharedModelLazy by lazy {
        ViewModelProvider(requireActivity())[ApShareViewModel::class.java]
    }

    private var writeSettingsRequest: Any? = null

    override fun initData() {
        super.initData()
    }

    override fun initView() {
        val string =
            oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 245)
                .run {
                    toHighlightSpan(
                        arrayOf(),
                        Color.parseColor(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 30))
                    )
                }
        (getMBinding() as ScenesLayoutApShareBinding).tipLayout.contentText.text = string
        (getMModel() as ScenesViewModel).sceneState.observe(this) {
        }

        (getMBinding() as ScenesLayoutApShareBinding).toolbar.title =
            (getMModel() as ScenesViewModel).getSceneData().title

        (getMBinding() as ScenesLayoutApShareBinding).toolbar.setNavigationOnClickListener {
            (this.activity as? BaseContainerActivity)?.navigateBack()
        }
    }

    override fun startAnim(consumer: Consumer<Boolean>) {
        (getMModel() as ScenesViewModel).startAnim(
            (getMBinding() as ScenesLayoutApShareBinding).lottieView,
            consumer
        )
    }

    override fun endAnim(consumer: Consumer<Boolean>) {
        (getMModel() as ScenesViewModel).endAnim(
            (getMBinding() as ScenesLayoutApShareBinding).lottieView,
            consumer
        )
    }

    override fun runningAnim(consumer: Consumer<Boolean>) {
        (getMModel() as ScenesViewModel).runningAnim(
            (getMBinding() as ScenesLayoutApShareBinding).lottieView,
            consumer
        )
        val scope = getScope()
        val runner = StepRunner(null)
        runner.onFailed = Runnable {
            toast(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 111))
            consumer.accept(false)
        }
        runner.onFinished = Runnable {
            (getMModel() as ScenesViewModel).finishRunningAnim(
                (getMBinding() as ScenesLayoutApShareBinding).lottieView,
                consumer
            )
        }
        // Confirm with the user first when the write-settings permission still has to be requested
        addStep(runner) { continuation ->
            if (writeSettingsRequest == null) {
                continuation.resume(true)
            } else {
                val dialog = ApShareConfirmDialog()
                dialog.arguments = Bundle()
                dialog.showForResult(childFragmentManager, oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 9))
                    .oo0o0ooO { it == true }
                    .oOo000o { continuation.resume(it) }
            }
        }
        addStep(runner) { continuation ->
            sharedModelLazy.permissionRequest?.run()
            sharedModelLazy.writeSettingsState.observe(this@WifiApFragment) {
                if (it is NewValue<*>) {
                    continuation.resume(it.value == true)
                }
            }
        }
        addStep(runner) { continuation ->
            (getMModel() as ScenesViewModel).getSceneEntry().onStateChanged?.invoke(true)
            sharedModelLazy.tipList.oo0o0ooO(
                NewValue(
                    listOf(
                        TipItem(0, 0, oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 93), 2),
                        TipItem(0, 0, oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 190), 2),
                        TipItem(0, 0, oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 1), 2)
                    )
                )
            )
            (getMBinding() as ScenesLayoutApShareBinding).recyclerView.run {
                this.layoutManager = LinearLayoutManager(requireContext())
                val itemAnimator =
                    this@run.itemAnimator as? ListItemAnimator ?: ListItemAnimator().also {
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
        addStep(runner) { continuation ->
            getScope().launch {
                continuation.resume(sharedModelLazy.openAp())
            }
        }
        scope.launch {
            runner.start()
        }
    }

    override fun onAnimResult(success: Boolean) {
        resultCallback?.accept(success)
    }

    private var resultCallback: Consumer<Boolean>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val sharedModel = sharedModelLazy
        sharedModel.writeSettingsState.oo0o0ooO(InitValue(false))
        writeSettingsRequest = null
        if (Build.VERSION.SDK_INT >= 23) {
            val application = ComponentHolder.baseAppComponent.application()
            if (!Settings.System.canWrite(application)) {
                val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    sharedModel.checkWriteSettings()
                }
                val request = WriteSettingsRequester(application, startForResult)
                writeSettingsRequest = request
                sharedModel.permissionRequest = request
            } else {
                sharedModel.writeSettingsState.oo0o0ooO(NewValue(true))
            }
        } else {
            sharedModel.writeSettingsState.oo0o0ooO(NewValue(true))
        }
    }

}
