/*
 * Runs a prize-wheel screen: a network request fills the shared LotteryViewModel, each tap on the
 * start button picks a weighted random prize and spins a dial image to it, and a reward dialog
 * chosen by the prize's weight follows the spin. LiveData observers chain the steps: the click
 * sets residueCount and prizeResult, the prizeResult observer stores the result and calls
 * rotateToPrize, and the rotation animator's state observer reads that stored result to pick a
 * dialog. Dialog callbacks tap start again while auto lottery is on, so draws repeat until the
 * count runs out. playGoldEffect animates the gold display and plays a sound through
 * SoundPlayer.mediaPlayer, which onDestroyView releases.
 */
package com.mc.cpyr.module_lottery.mvvm

import android.content.Intent
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.base.log.ErrorLogger as LogUtils
import com.basic.core.utils.WeightRandom
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.di.AppComponentHolder
import app.base.log.ErrorLogger as LoggerFactory
import com.core.base.lib.net.client.ApiClient
import com.jakewharton.rxbinding3.view.clicks
import com.wcpandroidvce.pkctsapple.R as CommonR
import app.ad.callback.AdLoader
import app.lottery.handler.LotteryFragmentRefreshAction
import app.lottery.handler.LotteryFragmentReloadAction
import app.lottery.handler.NoopAdStatusAction
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.mc.cpyr.lib_common.base.MessageEvent
import com.mc.cpyr.lib_common.base.MvvmSceneParams
import com.mc.cpyr.lib_common.dialog.CoinVideoDialogFragment
import com.mc.cpyr.lib_common.dialog.DialogHelper
import com.mc.cpyr.lib_common.dialog.GoldRewardDialogFragment
import com.mc.cpyr.lib_common.dialog.GoldVideoDialogFragment
import com.mc.cpyr.lib_common.dialog.LotteryCountDialogFragment
import app.award.player.AwardController as UserGoldManager
import com.mc.cpyr.lib_common.network.NetworkMonitor
import app.storage5.KeyValueStore as MmkvStore
import com.mc.cpyr.lib_common.utils.CoinFlyHelper
import com.mc.cpyr.lib_common.utils.Model
import app.sync.overlay.LotteryReporter as ModelManager
import com.mc.cpyr.lib_common.utils.SoundPlayer
import com.mc.cpyr.lib_common.utils.anim.AnimType
import app.animation.lifecycle.LifecycleAnimator
import com.mc.cpyr.lib_common.utils.anim.createAnimator
import com.mc.cpyr.module_lottery.R
import com.mc.cpyr.module_lottery.databinding.GameLotteryFragmentDialBinding
import com.mc.cpyr.module_lottery.mvvm.model.LotteryInfo
import com.mc.cpyr.module_lottery.mvvm.view.adapter.GiftAdapter
import com.mc.cpyr.module_lottery.mvvm.viewmodel.LotteryViewModel
import app.codec.bytes.string.decode.ByteStringDecoder
import app.crypto.StringDecryptor
import app.codec.text.StringAppender
import app.ui.common.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Registered with ARouter under this path, so it can be created by path lookup instead of a class
 * reference.
 */
@Route(path = "/lottery/dial")
class LotteryFragment: MvvmSceneParams<GameLotteryFragmentDialBinding>() {
    /**
     * Returns the same instance as getLotteryViewModel, so the base class and this fragment work
     * on one ViewModel.
     */
    override fun getViewModel(): BaseViewModel {
        return getLotteryViewModel()
    }

    /**
     * Created on first use and kept for the life of this fragment instance.
     */
    private val helperLazy by lazy { DialogHelper(this) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return GameLotteryFragmentDialBinding.inflate(inflater, container, false)
    }

    /**
     * Created in initData and cleared in onDestroyView; every caller uses ?. so a spin requested
     * outside that window does nothing.
     */
    private var rotationAnimator: LifecycleAnimator? = null
    /**
     * Same lifetime as rotationAnimator; drives the gold value animation in playGoldEffect.
     */
    private var valueAnimator: LifecycleAnimator? = null
    /**
     * Scoped to the host activity, so other fragments of that activity that fetch LotteryViewModel
     * this way share its LiveData; the first read calls requireActivity and throws if the fragment
     * is not attached.
     */
    val viewModelLazy = lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(LotteryViewModel::class.java)
    }
    fun getLotteryViewModel(): LotteryViewModel {
        return viewModelLazy.value
    }
    fun getHelper(): DialogHelper {
        return helperLazy
    }

    /**
     * Builds a logger tagged with the class name on every call.
     */
    private fun getLogger(): LoggerFactory.ScopedLog =
        LoggerFactory.getLogger(LotteryFragment::class.java.simpleName)


    override fun initLayout() {
        LogUtils.trace(StringDecryptor.decode(byteArrayOf(), 254))
        // Hands the ViewModel to the data-binding layout so its expressions can read from it.
        viewBinding.setViewModel(getLotteryViewModel())
    }

    /**
     * The animators are created before the prizeResult observer is registered, because the
     * activity-scoped ViewModel may already hold a result that the observer delivers at once to
     * rotateToPrize.
     */
    override fun initData() {
        // 初始化ViewModel
        getLotteryViewModel().run {
            getLogger().debug(StringDecryptor.decode(byteArrayOf(), 47))
            getRepository()

            // The response lands in lotteryInfo on the main thread; a failure is only logged and
            // lotteryInfo keeps its previous value. addDisposable ties the subscription to the
            // ViewModel.
            addDisposable(
                ApiClient.get()
                    .request(ByteStringDecoder.decodeAndDecrypt(byteArrayOf(), 227))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { lotteryInfo.value = it },
                        { getLogger().debug(it.message.toString()) }
                    )
            )
        }

        // Loads an ad into the flAd container, ignoring status changes.
        AdLoader.showAd(
            StringDecryptor.decode(byteArrayOf(), 97),
            viewBinding.lotteryContent.flAd,
            this,
            statusChangeListener = NoopAdStatusAction
        )

        // Each state the rotation animator emits shows the dialog for the stored result, with the
        // amount drawn at random from its range. Example: an item for 150..200 may yield 173,
        // giving 173f. With no stored result the weight is null and showRewardDialog matches no
        // branch.
        rotationAnimator = createAnimator(AnimType.ROTATION) { animState ->
            animState.observe(this) {
                showRewardDialog(
                    lotteryResult?.weight,
                    lotteryResult?.value?.random()?.toFloat() ?: 0f
                )
            }
        }

        // The value animator's state is observed but not acted on.
        valueAnimator = createAnimator(AnimType.VALUE) { animState ->
            animState.observe(this) { }
        }

        // The listener is a stateless object that only sends a local broadcast.
        viewBinding.goldBar.setOnClickListener(LotteryFragmentClickListener)

        // Every new info rebuilds the adapter and a three-row horizontal grid, and the counter
        // view takes the remaining draws and the auto flag.
        getLotteryViewModel().lotteryInfo.observe(this) { info ->
            viewBinding.lotteryContent.residueDegreeView.setAutoNum(info.lotteryNum)
            viewBinding.lotteryContent.residueDegreeView.setAutoLottery(info.autoLottery)
            prizeItems = info.giftList
            prizeAdapter = GiftAdapter(prizeItems)

            val layoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.HORIZONTAL, false)
            viewBinding.lotteryContent.rvGift.layoutManager = layoutManager
            viewBinding.lotteryContent.rvGift.adapter = prizeAdapter
            // Tapping any gift plays the coin-fly animation; the position is not used.
            prizeAdapter?.setOnItemClickListener(OnItemClickListener { _, _, _ -> showIndicator(this) })
        }

        // Keeps the counter view in step with decrements made by the start button.
        getLotteryViewModel().residueCount.observe(this) { count ->
            viewBinding.lotteryContent.residueDegreeView.setAutoNum(count)
        }

        getLotteryViewModel().giftList.observe(this) { items ->
            prizeItems = items
            // Refreshes the grid after the start button changes gift progress.
            prizeAdapter?.notifyDataSetChanged()
        }

        // 观察转盘结果
        getLotteryViewModel().prizeResult.observe(this) { result ->
            getLogger().debug(StringDecryptor.decode(byteArrayOf(), 240) + result.weight)
            // Stored before the spin so the rotation animator's observer can read it after the
            // spin ends.
            lotteryResult = result
            val prizeValue = result.weight
            // The weight doubles as the dial target, so only 15, 25 and 60 produce a rotation.
            rotateToPrize(this, prizeValue, viewBinding.lotteryContent.ivDial)
        }


        //观察勾选自动抽奖逻辑的
        viewBinding.lotteryContent.residueDegreeView.setSwitchListener(
            CompoundButton.OnCheckedChangeListener { _, isChecked ->
                getLotteryViewModel().lotteryInfo.value?.apply { autoLottery = isChecked }
                // Persists the flag right away, so it is saved on every toggle.
                getLotteryViewModel().saveAutoLottery()
            }
        )

        //点击抽奖
        viewBinding.lotteryContent.ivStart.clicks()
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribeBy(onNext = {
                if (!NetworkMonitor.isConnected) {
                    ToastUtils.showToast(
                        getString(R.string.network_cnn_err)
                    )
                } else {
                    viewBinding.lotteryContent.vGuide.run {
                        if (visibility == View.VISIBLE) visibility = View.GONE
                    }

                    getLotteryViewModel().run {
                        // With no count yet the code assumes 30, so the first draw leaves 29. A
                        // count of 0 gives i = -1, which takes the exhausted branch: -1 is stored
                        // and a message event is posted, and no spin starts, which also ends an
                        // auto-lottery loop.
                        val num = residueCount.value ?: 30
                        val i = num - 1
                        if (i < 0) {
                            // 次数已用完
                            MmkvStore.getInstance().mmkv.encode(
                                StringDecryptor.decode(byteArrayOf(), 137),
                                i
                            )
                            messageEvent.value = MessageEvent(
                                ByteStringDecoder.decodeAndDecrypt(byteArrayOf(), 232)
                            )
                        } else {
                            //触发后续各项自增规则
                            LogUtils.trace(StringDecryptor.decode(byteArrayOf(), 109))
                            residueCount.value = i
                            getRepository()
                            // The three weights add up to 100, and they are the same numbers that
                            // rotateToPrize and showRewardDialog match on, so the picked item
                            // decides both the dial angle and the dialog.
                            val prizes = WeightRandom<IntRange>()
                            prizes.add(WeightRandom.Item(IntRange(20, 50)), 60)
                            prizes.add(WeightRandom.Item(IntRange(60, 70)), 15)
                            prizes.add(WeightRandom.Item(IntRange(150, 200)), 25)
                            prizeResult.value = prizes.next()

                            // max counts draws used so far: with maxNum 30 and i 29, max is 1.
                            // Draws 1–5 advance gift 0, draws 6–15 gift 1 and draws 16–30 gift 2,
                            // and giftList must have at least three entries. Past 30 no gift
                            // changes.
                            lotteryInfo.value?.run {
                                //目前抽奖次数
                                lotteryNum = i
                                val max = maxNum - i
                                val builder = StringBuilder()
                                StringAppender.appendDecoded(byteArrayOf(), 113, builder, max)
                                getLogger().debug(
                                    builder.append(StringDecryptor.decode(byteArrayOf(), 168)).toString()
                                )

                                when {
                                    max < 6 -> {
                                        val firstState = giftList[0]
                                        // Pre-increment, so the gift is marked finished on exactly
                                        // the fifth draw in this tier.
                                        if (++firstState.progress == 5) firstState.isFinish = true
                                        getLotteryViewModel().giftList.value = giftList
                                    }

                                    max < 16 -> {
                                        val firstState = giftList[1]
                                        if (++firstState.progress == 10) firstState.isFinish = true
                                        getLotteryViewModel().giftList.value = giftList
                                    }

                                    max < 31 -> {
                                        val secondState = giftList[2]
                                        // Progress on the third gift stops at 30, while its
                                        // finished flag is set when it reaches 15.
                                        if (giftList[2].progress < 30) {
                                            giftList[2].progress++
                                        }
                                        if (secondState.progress == 15) secondState.isFinish = true
                                        getLotteryViewModel().giftList.value = giftList
                                    }
                                }
                            }

                            // Saves the updated count and gift progress after every successful
                            // draw.
                            saveLotteryInfo(lotteryInfo.value)
                        }
                    }
                }
            })

        // 添加金币事件监听
        UserGoldManager.getInstance().valueHolder
            .observe(this) {
                // Any change in the user's gold value replays the gold animation and sound.
                playGoldEffect(this)
            }

    }
    /**
     * Replaced by the giftList observer; the adapter keeps the list it was built with.
     */
    private var prizeItems: List<LotteryInfo.Gift> = ArrayList()
    private var prizeAdapter: GiftAdapter? = null
    private var lotteryResult: WeightRandom.Item<IntRange>? = null

    /**
     * Each target is four full turns plus a resting angle: 1755 = 1440 + 315, 1620 = 1440 + 180
     * and 1710 = 1440 + 270. The animation runs from the current angle to that target, and
     * currentAngle then keeps only the resting angle, so the next spin starts where the dial
     * visually stopped. Other values start no animation.
     */
    private fun rotateToPrize(fragment: LotteryFragment, index: Int, view: View) {
        when (index) {
            15 -> {
                fragment.getLogger().debug(ByteStringDecoder.decodeAndDecrypt(byteArrayOf(), 114))
                fragment.animateRotation(view, fragment.currentAngle, 1755f)
                fragment.currentAngle = 315f
            }
            25 -> {
                fragment.getLogger().debug(ByteStringDecoder.decodeAndDecrypt(byteArrayOf(), 104))
                fragment.animateRotation(view, fragment.currentAngle, 1620f)
                fragment.currentAngle = 180f
            }
            60 -> {
                fragment.getLogger().debug(StringDecryptor.decode(byteArrayOf(), 115))
                fragment.animateRotation(view, fragment.currentAngle, 1710f)
                fragment.currentAngle = 270f
            }
        }
    }

    /**
     * False when lotteryInfo has no value yet.
     */
    private fun isAutoLottery(fragment: LotteryFragment): Boolean =
        fragment.getLotteryViewModel().lotteryInfo.value?.autoLottery == true


    /**
     * The angles are passed through as keyframes of one two-second animation, starting at the
     * first value.
     */
    fun animateRotation(
        target: View,
        vararg angles: Float
    ) {
        rotationAnimator?.startAnimation(
            target,
            2000L,
            *angles
        )

    }

    /**
     * 根据转盘结果显示对应的弹窗
     */
    private fun showRewardDialog(result: Int?, amount: Float, count: Int = 5) {
        // 60 opens the gold video dialog, 15 the draw-count dialog with count defaulting to 5, and
        // 25 the gold reward dialog; null or any other value shows nothing. The callbacks tap
        // start again when auto lottery is on, which continues the draw loop.
        when (result) {
            60 -> {
                getHelper().show(
                    GoldVideoDialogFragment.newInstance(amount),
                    parentFragmentManager,
                    ByteStringDecoder.decodeAndDecrypt(byteArrayOf(), 224)
                ) {
                    if (isAutoLottery(this)) viewBinding.lotteryContent.ivStart.performClick()
                    // The action receives the code the dialog closed with.
                    LotteryFragmentRefreshAction(this)(it)
                }
            }
            15 -> {
                showLotteryCountDialog(count, amount)
            }
            25 -> {
                getHelper().show(
                    GoldRewardDialogFragment.newInstance(amount),
                    parentFragmentManager,
                    StringDecryptor.decode(byteArrayOf(), 78)
                ) {
                    if (isAutoLottery(this)) viewBinding.lotteryContent.ivStart.performClick()
                    LotteryFragmentReloadAction(this)(it)
                }
            }
        }

    }

    /**
     * A close code of -1 opens a coin video dialog before the gold effect; any other code plays
     * the effect at once. Both paths start the next draw when auto lottery is on.
     */
    fun showLotteryCountDialog(count: Int, amount: Float) {
        getHelper().show(
            LotteryCountDialogFragment.newInstance(count),
            parentFragmentManager,
            StringDecryptor.decode(byteArrayOf(), 157)
        ) { code ->
            if (code == -1) {
                getHelper().show(
                    CoinVideoDialogFragment.newInstance(amount),
                    parentFragmentManager,
                    StringDecryptor.decode(byteArrayOf(), 144)
                ) {
                    if (isAutoLottery(this)) viewBinding.lotteryContent.ivStart.performClick()
                    playGoldEffect(this)
                }
            } else {
                // 自动抽奖时继续下一次
                if (isAutoLottery(this)) {
                    viewBinding.lotteryContent.ivStart.performClick()
                }
                playGoldEffect(this)
            }
        }
    }

    /**
     * Releasing and clearing the shared player makes playGoldEffect create a new one later; the
     * animators are cleared so later callbacks skip them.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        valueAnimator = null
        rotationAnimator = null
        SoundPlayer.mediaPlayer?.release()
        SoundPlayer.mediaPlayer = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the lottery model is set again each time the screen returns to
        // the foreground.
        ModelManager.setModel(Model.LOTTERY)
    }


    /**
     * Makes the gold indicator visible, flies four coins from it to the gold bar icon, then plays
     * the gold effect.
     */
    fun showIndicator(fragment: LotteryFragment) {
        fragment.viewBinding.ivGold.let { indicator ->
            if (indicator.visibility != View.VISIBLE)
                indicator.visibility = View.VISIBLE
        }
        CoinFlyHelper.startFly(
            fragment.viewBinding.rootLayout,
            fragment.viewBinding.ivGold,
            fragment.viewBinding.goldBar.binding.ivGoldIcon,
            4
        ) { playGoldEffect(fragment) }
    }
    /**
     * The dial's resting angle in degrees; rotateToPrize sets it to 315, 180 or 270.
     */
    private var currentAngle = 0f // 当前角度
    private var DEFAULT_STATE = 0

    /**
     * The start value of the next gold animation.
     */
    private var lastProgress = 0f

    companion object{

        /**
         * Animates from the last shown value to the current one and remembers the new end.
         * Example: lastProgress 0 and value 120 animate 0 to 120; a later value of 150 animates
         * 120 to 150. requireContext throws if the fragment is detached.
         */
        fun playGoldEffect(fragment: LotteryFragment) {
            val start = fragment.lastProgress
            val end = UserGoldManager.getInstance().getCurrentValue()
            fragment.lastProgress = end
            fragment.valueAnimator?.startAnimation(
                fragment.viewBinding.ivGold,
                1000L,
                start,
                end
            )
            val context = fragment.requireContext()
            // Created once with the application context and reused across calls until
            // onDestroyView releases it.
            if (SoundPlayer.mediaPlayer == null) {
                SoundPlayer.mediaPlayer = MediaPlayer.create(
                    context.applicationContext,
                    CommonR.raw.libcommon_gold
                )
            }
            SoundPlayer.mediaPlayer?.start()
        }

    }

    /**
     * A singleton holding no fragment reference; it sends its broadcast through the application
     * context.
     */
    object LotteryFragmentClickListener : View.OnClickListener{


        override fun onClick(
            v: View?
        ) {
            LocalBroadcastManager.getInstance(AppComponentHolder.baseAppComponent.context())
                .sendBroadcast(Intent(ByteStringDecoder.decodeAndDecrypt(byteArrayOf(), 26)))
        }

    }

}
