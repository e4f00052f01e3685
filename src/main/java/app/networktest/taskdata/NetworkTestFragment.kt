/*
 * Runs a network speed test screen that shows the Wi-Fi name and measured speed, and turns the
 * speed into a Lottie animation position. A fragment-scoped NetworkTestViewModel publishes results
 * through pingTimes, and an activity-scoped ScenesViewModel, reached through mModel, runs the test
 * tasks and holds the scene text. requestAnimation must start the run: it sets running, shows a
 * TaskFragment and hands three named callbacks to runSceneTasks. Once the callback reports that
 * enough tasks are done, it plays the animation once, clears running and reports success.
 * onLoadingChanged copies the last pingTimes value into sceneInfo and then calls resultCallback.
 */
package app.networktest.taskdata

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.vellafen.peldenia.manager.network.ConnectInfo
import com.vellafen.peldenia.ui.LottieFragment
import app.ads.cache.EventBroadcaster
import app.diagnostics.FragmentHelper
import app.media.config.NamedCallback
import app.media.config.ItemGroup as TaskData
import app.media.model.ResultCallback
import app.lib.core.callback.TriCallback
import app.network.model.NetworkStateManager
import app.network.probe.Logger
import app.scenes.R.layout as LayoutIds
import app.scenes.R.id as ResourceIds
import app.scenes.adloading.LoadingViewModelFactory
import app.scenes.adloading.ScenesViewModel
import app.scenes.databinding.FragmentNetworkTestBinding
import app.crypto.StringDecryptor
import StringDecryptor.StringDecryptor.StringDecoder
import app.ui.common.ToastUtils
import app.ui.databinding.UiStateViewModel
import app.ui.task.TaskFragment
import app.text.SpanHelper as PopupFactory
import app.framework.core.base.util.format.SizeFormatter
import app.util.slot.Slot

class NetworkTestFragment : LottieFragment() {

    var resultCallback: ResultCallback<Boolean>? = null

    /**
     * The view model is created on the first read of testViewModel and is scoped to this fragment,
     * so its state lasts only as long as this fragment instance.
     */
    private val viewModelLazy: Lazy<NetworkTestViewModel> = lazy {
        ViewModelProvider(this, NetworkTestViewModelFactory())[NetworkTestViewModel::class.java]
    }

    val testViewModel: NetworkTestViewModel get() = viewModelLazy.value

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 161)
        }

        /**
         * Casts the base class's mBinding to this layout's binding type; a different binding type
         * throws ClassCastException.
         */
        private fun binding(f: NetworkTestFragment): FragmentNetworkTestBinding =
            f.mBinding as FragmentNetworkTestBinding

        /**
         * The callback is kept in a field that onLoadingChanged invokes.
         */
        fun newInstance(callback: ResultCallback<Boolean>): NetworkTestFragment =
            NetworkTestFragment().apply { resultCallback = callback }
    }

    override fun getLayoutId(): Int = LayoutIds.scenes_fragment_network_test


    override fun initData() {
        super.initData()
        NetworkStateManager.getInstance().refresh()
    }

    /**
     * Scoped to the activity, so this ScenesViewModel is shared with anything else in the same
     * activity that asks for it.
     */
    override fun getViewModel(): UiStateViewModel {
        return ViewModelProvider(requireActivity(), LoadingViewModelFactory())[ScenesViewModel::class.java]
    }

    override fun initObserver() {
        super.initObserver()
        NetworkStateManager.getInstance().connectInfo.observe(viewLifecycleOwner, Observer {
            // With no connect info or no Wi-Fi name, the label is set to an empty string.
            val info = it as ConnectInfo?
            binding(this).tvNetworkName.text = info?.wifiName ?: ""
        })

        testViewModel.pingTimes.observe(viewLifecycleOwner, Observer {
            val result = it as Slot?
            if (result != null) {
                if (result.code==0){
                    // A code-0 Slot with a null value is treated as 0.
                    val value = result.value as Long? ?: 0L
                    val size = SizeFormatter.formatNumber(value)
                    val unit = SizeFormatter.formatUnit(value)
                    binding(this).tvSpeed.text = size + unit + StringDecryptor.decrypt(byteArrayOf(), 192)
                    binding(this).tvStatus.text = StringDecryptor.decrypt(byteArrayOf(), 141)
                    // Values at exactly 25 MiB/s also give progress 1 through the else branch.
                    val progress = if (value > 25 * 1024 * 1024) {
                        1f // 超过 25MB/s，进度始终为 1
                    } else {
                        value * 1f / (25 * 1024 * 1024) // 限制在 0~1 之间
                    }
                    // 映射到动画第 33~52 帧（共 69 帧）
                    val frame = 33 + progress * (52 - 33)
                    // The frame becomes a fraction of the 69-frame timeline. For 12.5 MiB/s,
                    // progress is 0.5, frame is 42.5 and ratio is about 0.616. A speed of 0 gives
                    // about 0.478, and 25 MiB/s or more gives about 0.754.
                    val ratio = frame / 69
                    Logger.logDebug(
                        StringDecoder.decode(byteArrayOf(), 189),
                        StringDecryptor.decrypt(byteArrayOf(), 174) + frame + StringDecoder.decode(byteArrayOf(), 175) + ratio
                    )
                    binding(this).lottieView.setProgress(ratio)
                }else{
                    // A non-zero code only shows a toast and leaves the speed, status and
                    // animation unchanged.
                    ToastUtils.showToast(StringDecryptor.decrypt(byteArrayOf(), 247))
                }

            }
        })
    }

    override fun initView() {

        val colorString = StringDecoder.decode(byteArrayOf(), 146)
        val format =
            PopupFactory.setStyleSpans(
                colorString,
                arrayOf(StringDecryptor.decrypt(byteArrayOf(), 220)),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 124))
            )
        binding(this).tvStatus.text = StringDecoder.decode(byteArrayOf(), 253)
        binding(this).tipLayout.tvTip.text = format
        (mModel as ScenesViewModel).adLoadedLiveData.observe(this) { onLoadingChanged(it) }
        val bar: View = binding(this).titleLayout.titleBar
        bar.setBackgroundResource(android.R.color.transparent)

        val toolbar: Toolbar = binding(this).titleLayout.toolbar
        toolbar.title = (mModel as ScenesViewModel).sceneInfo.title

        // Clearing the navigation icon removes the toolbar's back control.
        toolbar.navigationIcon = null
    }

    override fun onLoadingChanged(isComplete: Boolean) {
        // Reads the latest speed directly from pingTimes, so it reflects the most recent result.
        // If there is no Slot or no value, it uses 0.
        val value = testViewModel.pingTimes.value as Slot?
        val time = value?.value as Long? ?: 0L
        val size = SizeFormatter.formatNumber(time)
        val unit = SizeFormatter.formatUnit(time)
        (mModel as ScenesViewModel).sceneInfo.apply {
            desc = size + unit + StringDecryptor.decrypt(byteArrayOf(), 2)
            // Chooses one of five texts from the same speed the observer shows. For example, 40
            // KiB/s takes the first branch, 512 KiB/s the third, 5 MiB/s the fourth and 10 MiB/s
            // or more the else branch.
            detail = StringDecoder.decode(byteArrayOf(), 125) +  when {
                time < 50 * 1024 -> StringDecoder.decode(byteArrayOf(), 225)
                time < 300 * 1024 -> StringDecoder.decode(byteArrayOf(), 115)
                time < 1024 * 1024 -> StringDecoder.decode(byteArrayOf(), 34)
                time < 10 * 1024 * 1024 -> StringDecryptor.decrypt(byteArrayOf(), 235)
                else -> StringDecoder.decode(byteArrayOf(), 143)
            } + StringDecryptor.decrypt(byteArrayOf(), 248)
        }
        // If no callback was set, the result is simply dropped.
        resultCallback?.accept(isComplete)
    }

    override fun onDestroyView() {
        // running is still true only when a task run started in requestAnimation and its
        // completion branch has not yet run.
        if (testViewModel.running) {
            EventBroadcaster.log(StringDecryptor.decrypt(byteArrayOf(), 180))
        }
        super.onDestroyView()
    }

    override fun showContent(resultListener: ResultCallback<Boolean>) {
        // Reports readiness immediately, with nothing to wait for.
        resultListener.accept(true)
    }



    override fun requestAnimation(listener: ResultCallback<Boolean>) {
        val lottie: LottieAnimationView = binding(this).lottieView
        lottie.playAnimation()

        // Limits playback to frames 0 to 69, the same frame count the speed mapping divides by.
        lottie.setMinAndMaxFrame(0, 69)
        // Resets the test progress before the tasks below begin producing new values.
        testViewModel.resetProgress(viewLifecycleOwner)
        val namedCallbacks = mutableListOf<NamedCallback>().apply {
            add(
                NamedCallback(
                    StringDecryptor.decrypt(byteArrayOf(), 60),
                    taskDataLambda(testViewModel)
                )
            )
            add(NamedCallback(StringDecryptor.decrypt(byteArrayOf(), 199), taskDataLambda2(testViewModel, viewLifecycleOwner)))
            add(
                NamedCallback(
                    StringDecoder.decode(byteArrayOf(), 203),
                    taskDataLambda3(testViewModel)
                )
            )
        }
        val taskData = TaskData(
            StringDecryptor.decrypt(byteArrayOf(), 183),
            "",
            namedCallbacks
        )

        EventBroadcaster.log(StringDecryptor.decrypt(byteArrayOf(), 154))
        // This is set before the tasks start so that onDestroyView can tell an unfinished run
        // apart.
        testViewModel.running = true
        val bar: View = binding(this).taskContainer
        bar.setVisibility(View.VISIBLE)
        // The TaskFragment is placed into task_layout inside the container that was just made
        // visible.
        FragmentHelper.replaceFragment(childFragmentManager,TaskFragment(),ResourceIds.task_layout,"")
        (mModel as ScenesViewModel).runSceneTasks(taskData, object : TriCallback<Int, Int, Boolean> {
            override fun accept(totalTasks: Int, completedTasks: Int, isReady: Boolean) {
                val total = totalTasks as Int
                val completed = completedTasks as Int
                Logger.logDebug(
                    StringDecryptor.decrypt(byteArrayOf(), 163),
                    StringDecoder.decode(byteArrayOf(), 177) + total +
                        StringDecryptor.decrypt(byteArrayOf(), 206) + completed +
                        StringDecoder.decode(byteArrayOf(), 134) + isReady
                )

                // With 3 tasks, this fires once 2 are complete. With a total of 0, the threshold
                // is -1, so it fires on the first call.
                if (completed >= total - 1) {
                    (mModel as ScenesViewModel).playOnce(binding(this@NetworkTestFragment).lottieView,listener)
                    testViewModel.running = false
                    listener.accept(true)
                }
            }
        })
    }

    /**
     * Hands the animation and the listener to the shared view model, which decides when the
     * listener runs.
     */
    override fun bindSceneInfo(listener: ResultCallback<Boolean>) {
        (mModel as ScenesViewModel).playAnimation(binding(this).lottieView, listener)
    }
}
