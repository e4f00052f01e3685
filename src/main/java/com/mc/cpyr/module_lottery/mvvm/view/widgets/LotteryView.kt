/*
 * Builds the lottery panel. The constructor inflates a data-binding layout, fills a weighted pool
 * with three reward ranges and sends clicks on clickTarget, throttled to one per second, to
 * LotteryDrawAction. animateLottery plays an ObjectAnimator over the given frames on luckyImage.
 * It reports the start and the end to the LotteryTypeListener, and at the end it also reveals
 * resultView. Stage items appear in a horizontal grid whose child clicks go to
 * LotteryItemClickListener. Both listeners are dropped on detach.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.cache.WeightedPicker
import app.feature.core.lottery.R
import app.feature.core.lottery.databinding.GameLotteryLayoutLotteryBinding
import lottery.ad.model.AdConfig.AdSlot
import lottery.ad.listener.LotteryIndexCallback
import lottery.ad.listener.LotteryTypeListener
import app.lottery.adapter.LotteryAwardAdapter
import app.lottery.listener.LotteryDrawAction
import app.lottery.listener.LotteryItemClickListener
import app.codec.text.TextDecoder
import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.module_lottery.mvvm.view.LotteryType
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

@SuppressLint("ViewConstructor")
class LotteryView : ConstraintLayout {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set first in the constructor; every other member reaches the layout through it.
     */
    lateinit var binding : GameLotteryLayoutLotteryBinding

    private var lotteryAnimListener: LotteryTypeListener? = null

    /**
     * 抽奖次数
     */
    var lotteryNum: Int = 0
        /**
         * Only setLotteryNum writes it, keeping it equal to the count passed to autoControl.
         */
        private set
    var progress: Float = 0f

    private var stageAdapter: LotteryAwardAdapter? = null
    /**
     * Replaced by setStageItemData; the adapter gets its own mutable copy, so later changes to
     * either list are not seen by the other.
     */
    var stageItems: List<AdSlot> = mutableListOf<AdSlot>()

    /**
     * Filled once by setupRewards in the constructor; how a range is drawn from it is left to
     * WeightedPicker.
     */
    val rewardPool = WeightedPicker<IntRange>()

    var itemClickListener: LotteryIndexCallback? = null

    @SuppressLint("ClickableViewAccessibility")
    constructor(context: Context) : super(context,null,0){
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.game_lottery_layout_lottery, this, true)
        setupRewards()
        // throttleFirst passes the first click and drops any others within the next second, so a
        // rapid double tap reaches LotteryDrawAction once.
        binding.clickTarget.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribeBy(onNext = LotteryDrawAction(this))
    }

    override fun onDetachedFromWindow() {
        // After this, an animation that ends off-window still shows resultView but reports
        // nothing, so callers must set the listeners again after re-attaching.
        lotteryAnimListener = null
        itemClickListener = null
        super.onDetachedFromWindow()
    }

    /**
     * IntRange is inclusive, so the gold entry covers 20 through 50; each weight comes from its
     * LotteryType, so changing a weight there changes this pool.
     */
    private fun setupRewards() {
        // 添加奖励到池中
        rewardPool.addItem(
            WeightedPicker.WeightedItem(
                IntRange(20,50)),
            LotteryType.GOLD.weight)

        rewardPool.addItem(
            WeightedPicker.WeightedItem(
                IntRange(60,70)),
            LotteryType.RED_PACKET.weight)

        rewardPool.addItem(
            WeightedPicker.WeightedItem(
                IntRange(150,200)),
            LotteryType.GIFT_BAG.weight)
    }

    @SuppressLint("ObjectAnimatorBinding")
    fun animateLottery(lotteryType: LotteryType, vararg frames: Float) {
        // clearAnimation removes any view Animation set on the image; ObjectAnimators run
        // separately from it.
        binding.luckyImage.clearAnimation()
        val rotationAnimator: ObjectAnimator =
            ObjectAnimator.ofFloat(binding.luckyImage, TextDecoder.decode(byteArrayOf(), 30), *frames)
        rotationAnimator.interpolator = AccelerateDecelerateInterpolator()
        rotationAnimator.duration = 1000

        rotationAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
                // Fires when start() runs, before the first frame.
                lotteryAnimListener?.onTypeReset(lotteryType)
            }

            // Android also calls onAnimationEnd after a cancel, so a cancelled animation still
            // shows resultView and reports the type.
            override fun onAnimationEnd(p0: Animator) {
                // 抽奖动画结束，显示结果视图
                binding.resultView.visibility = View.VISIBLE

                lotteryAnimListener?.onTypeSelected(lotteryType)
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }
        })


        rotationAnimator.start()
    }

    fun setAutoLotterySwitch(isAuto: Boolean) {
        binding.autoControl.setAutoLottery(isAuto)
    }

    fun setLotteryNum(lotteryNum: Int) {
        this.lotteryNum = lotteryNum
        binding.autoControl.setAutoNum(lotteryNum)
    }

    fun setLotteryAnimListener(lotteryAnimListener: LotteryTypeListener?) {
        this.lotteryAnimListener = lotteryAnimListener
    }

    fun setStageItemData(list: List<AdSlot>) {
        this.stageItems = list
        // Each call builds a new adapter and layout manager; spanCount 3 with HORIZONTAL lays
        // items in three rows that scroll sideways.
        this.stageAdapter = LotteryAwardAdapter(list.toMutableList())
        binding.stageList.layoutManager =
            GridLayoutManager(context, 3, GridLayoutManager.HORIZONTAL, false)
        binding.stageList.adapter = stageAdapter

        stageAdapter?.setOnItemChildClickListener(LotteryItemClickListener(this))
    }

    fun setItemAdapterOnClickListener(listener: LotteryIndexCallback?) {
        this.itemClickListener = listener
    }


    /** 自动开抽和手动开抽状态点击监听 */
    fun setSwitchBtnOnClickListener(listener: CompoundButton.OnCheckedChangeListener?) {
        // Passed straight to autoControl; null is passed on as is.
        binding.autoControl.setSwitchListener(listener)
    }

}
