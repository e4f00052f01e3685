/*
 * A reward dialog that adds the reward to the award controller, shows the amount with a gold
 * animation and an ad, and offers a button that loads a further ad. onActivityCreated reads the
 * amount from the arguments and reads the multiplier from the controller. It adds amount times
 * multiplier to the controller, then starts a four-tick interval. It also wires the close and
 * action buttons, shows an ad in adContainer, and logs events that depend on the ordinal of
 * RedPacketModel.model. The interval's disposable is created in onActivityCreated and disposed in
 * onDestroyView. onStart stretches the window over the full screen, anchored at the top.
 */
package app.ad.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.ad.R
import app.award.player.AwardController
import app.ad.databinding.AwardDialogBinding
import app.ad.callback.AdLoader
import app.sync.overlay.LottieParams
import app.sync.overlay.LotteryReporter as RedPacketModel
import app.storage5.EventTracker
import app.anim.zoom.format
import app.anim.zoom.animate
import app.di.AppComponentHolder
import com.lib.core.app.base.ui.ReaderViewModel
import app.di.ScreenUtils
import app.ads.cache.EventBroadcaster
import app.ads.cache.AppProxy
import util.display.DisplayUtils
import app.codec.text.StringAppender
import StringDecryptor.StringDecryptor.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import es.dmoral.toasty.Toasty
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import oo0o00O0.oO0oOOoO.oooOOo0

/**
 * 红包领取成功弹窗
 */
class AwardDialogFragment : BaseBindingDialogFragment<AwardDialogBinding>() {
    /**
     * Stays 0 if arguments are missing, in which case the amount added to the controller is also
     * 0.
     */
    var rewardAmount = 0f

    /**
     * Receives the runnables posted for ad statuses with ordinals 5 and 6; it is built with this
     * fragment.
     */
    private val statusDispatcher = ReaderViewModel(this)

    /**
     * Nullable so onDestroyView can dispose it and reset it, letting a recreated view build a
     * fresh one.
     */
    private var countdownDisposable: CompositeDisposable? = null

    /**
     * Created on the first layout pass of actionButton, when it is passed to showAnimation.
     */
    private val viewModel: LottieParams by lazy {
        LottieParams()
    }

    companion object Factory {
        init {
            StringDecoder.decode(byteArrayOf(), 105)
            oooOOo0.oo0ooO0(byteArrayOf(), 193)
        }

        /**
         * The amount travels in the arguments bundle, which the framework restores after
         * recreation.
         */
        fun newInstance(rewardAmount: Float) = AwardDialogFragment().apply {
            val award = oooOOo0.oo0ooO0(byteArrayOf(), 58)
            arguments = Bundle().apply {
                putFloat(award, rewardAmount)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AwardDialogBinding {
        return AwardDialogBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 绑定生命周期
        binding.goldView.setTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner, this)

        arguments?.let {
            rewardAmount = it.getFloat(oooOOo0.oo0ooO0(byteArrayOf(), 250))
        }

        // 倒计时3秒
        if (countdownDisposable == null) {
            // Recreated only after onDestroyView has cleared it, so one container holds the ticks
            // for each view.
            countdownDisposable = CompositeDisposable()
        }

        countdownDisposable?.let {
            // The interval emits 0, 1, 2 and 3 at 0 s through 3 s, and take(4) completes it after
            // those four ticks. Each tick reaches PageCountUpdater on the main thread.
            it.add(
                Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(4)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = PageCountUpdater(this, 4))
            )
        }

        // 上报事件
        when (RedPacketModel.model.ordinal) {
            // Only ordinals 1 and 2 log anything; any other model state logs nothing.
            1 -> {
                EventBroadcaster.instance.log(StringDecoder.decode(byteArrayOf(), 250))
            }

            2 -> {
                EventBroadcaster.instance.log(StringDecoder.decode(byteArrayOf(), 176))
            }

            else -> {
            }
        }

        // The close button starts hidden; its click sets resultCode to -2 and dismisses even after
        // state has been saved.
        binding.closeView.visibility = View.GONE
        binding.closeView.setOnClickListener {
            resultCode = -2
            this.dismissAllowingStateLoss()
        }

        // 奖励倍数
        val award = AwardController.getInstance()
        // This replaces the default of 1 before any use.
        multiplier = award.getLevelCount()
        binding.multiplierText.text = multiplier.toString() + ""
        // Skipped on recreation so the reward is not added twice; for example, an amount of 1.5
        // with a multiplier of 3 adds 4.5 once.
        if (savedInstanceState == null) award.addValue(rewardAmount * multiplier)

        // Shows the base amount, not the multiplied value added above.
        binding.rewardText.text = oooOOo0.oo0ooO0(byteArrayOf(), 169) + format(rewardAmount, 2) + ""

        // 金币数量
        rewardAmount.apply {
            binding.goldView.setGoldNum(this)
        }

        // 等待布局完成，以便获取按钮位置
        binding.actionButton.addOnLayoutChangeListener(
            object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removed on the first call, so the animation starts once, after the button
                    // has a real width.
                    v.removeOnLayoutChangeListener(this)

                    // 计算按钮中心位置
                    val buttonCenterX = binding.actionButton.width / 2

                    // 动画起始位置
                    LottieParams.showAnimation(
                        viewModel,
                        binding.containerLayout,
                        binding.actionButton,
                        buttonCenterX - DisplayUtils.dpToPx(requireActivity(), 40),
                        DisplayUtils.dpToPx(requireActivity(), 10)
                    )
                }
            }
        )

        // 领取按钮
        binding.actionButton.apply {
            var text = getString(R.string.libcommon_dialog_award_tx)
            // Extra text is appended only while the app is not in the foreground.
            if (!AppProxy.isAppForeground()) {
                text = StringAppender.appendDecoded(byteArrayOf(), 196, StringBuilder(), text)
            }

            setText(text)
            // Tied to the view lifecycle so the animation stops with the view.
            animate(viewLifecycleOwner)
            setOnClickListener {
                // Disabled at once so repeated taps cannot start several ad loads.
                binding.actionButton.setEnabled(false)

                // 上报点击事件
                when (RedPacketModel.model.ordinal) {
                    1 -> {
                        EventBroadcaster.instance.log(oooOOo0.oo0ooO0(byteArrayOf(), 255))
                    }

                    2 -> {
                        EventBroadcaster.instance.log(StringDecoder.decode(byteArrayOf(), 10))
                    }

                    else -> {
                    }
                }

                // The callback branches on the status ordinal: 3 reports state, 5 and 6 post
                // runnables to statusDispatcher, 7 shows an error toast, and other ordinals do
                // nothing.
                AdLoader.loadAd(
                    StringDecoder.decode(byteArrayOf(), 162),
                    childFragmentManager
                ) { status: AdStatus ->
                    when (status.ordinal) {
                        3 -> {
                            RedPacketModel.reportState()
                            if (RedPacketModel.model.ordinal == 1) {
                                EventBroadcaster.instance.log(oooOOo0.oo0ooO0(byteArrayOf(), 185))
                            }
                        }

                        5 -> {
                            statusDispatcher.post(RedPacketGoldRunnable(this@AwardDialogFragment))
                        }

                        6 -> {
                            statusDispatcher.post(RewardLostRunnable(this@AwardDialogFragment))
                        }

                        7 -> {
                            val message = getString(R.string.get_award_err)
                            // Uses the application context, so the toast does not depend on this
                            // fragment still being attached.
                            val application = AppComponentHolder.baseAppComponent.application
                            Toasty.info(application, message, Toast.LENGTH_SHORT, true).show()
                        }

                        else -> {
                        }
                    }
                }
            }
        }

        // Exposure is logged only on SHOW_SUCCESS, and again only for model ordinals 1 and 2.
        AdLoader.showAd(
            StringDecoder.decode(byteArrayOf(), 186),
            binding.adContainer,
            this@AwardDialogFragment
        ) { status: AdStatus ->
            if (status == AdStatus.SHOW_SUCCESS) {
                when (RedPacketModel.model.ordinal) {
                    1 -> {
                        EventTracker.trackExpose()
                    }

                    2 -> {
                        EventBroadcaster.instance.log(oooOOo0.oo0ooO0(byteArrayOf(), 104))
                    }

                    else -> {
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the interval so no tick reaches a destroyed view.
        countdownDisposable?.dispose()
        countdownDisposable = null
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog window exists only once the dialog is created.
        dialog?.window?.setLayout(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }

    /**
     * Default used until onActivityCreated reads the level count.
     */
    private var multiplier = 1
}
