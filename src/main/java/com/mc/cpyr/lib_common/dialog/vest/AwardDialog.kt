/*
 * Builds and drives a reward dialog that shows an amount, an account total and one action button,
 * and logs events as the user acts. In onActivityCreated the arguments set rewardValue and
 * awardMode, and rewardMultiplier is read from AwardController before any text is drawn. Mode 1
 * means the reward is not yet doubled: tapping awardImage loads an ad, and if the ad callback
 * reports ordinal 5 the dialog switches to mode 2, redraws its texts and adds the multiplied
 * value. In mode 2, tapping awardImage closes the dialog the same way closeView does, with result
 * -3.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.os.Bundle
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import StringDecryptor.StringDecryptor.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import app.crypto.StringDecryptor
import com.app.support.text.TextHelper
import app.di.AppComponentHolder
import com.mc.cpyr.lib_common.R
import app.ad.callback.AdLoader
import app.award.player.AwardController
import app.ad.dialog.BaseBindingDialogFragment
import com.mc.cpyr.lib_common.databinding.LibcommonDialogAwardBinding
import app.sync.overlay.LotteryReporter
import app.sync.overlay.LottieParams
import app.ads.cache.EventBroadcaster
import app.ads.cache.AppProxy
import util.display.DisplayUtils
import es.dmoral.toasty.Toasty

/**
 * Routed by path, so it is opened through the router and takes its values from the arguments
 * Bundle.
 */
@Route(path = "/libcommon/cornucopia/fm/award")
class AwardDialog : BaseBindingDialogFragment<LibcommonDialogAwardBinding>() {

    /**
     * 1 is the pre-ad state and 2 the post-ad state; every branch tests for exactly 1 or 2.
     */
    var awardMode = 1
    var rewardValue = 0f
    /**
     * Stays 1 until onActivityCreated replaces it with the level count from AwardController.
     */
    var rewardMultiplier = 1

    /**
     * The LottieParams is created only when the layout listener first reads it.
     */
    val lazyState = lazy { LottieParams() }

    // Shows the reward amount; the multiplied amount in mode 1 or when showFull is set.
    fun updateRewardText(showFull: Boolean) {
        // Example: mode 1, value 0.5, multiplier 3 gives formatAmount(1.5); mode 2 with showFull
        // false gives formatAmount(0.5). showFull forces the multiplied form in either mode.
        val listeningValue =
            (if (1 == awardMode) {
                AwardController.getInstance().formatAmount(rewardValue * rewardMultiplier)
            } else {
                AwardController.getInstance().formatAmount(rewardValue)
            }).let {
                if (showFull) {
                    AwardController.getInstance().formatAmount(rewardValue * rewardMultiplier)
                } else {
                    it
                }
            }

        // The icon is shown only in mode 1.
        binding.rewardIcon.visibility = if (1 == awardMode) View.VISIBLE else View.GONE
        // Shows the raw float, not the formatted amount.
        binding.rewardValueText.text = "${StringDecoder.decode(byteArrayOf(), 127)}$rewardValue"
        val pre: String
        // Both modes use the same layout, a decoded prefix followed by the amount and 元; only the
        // prefix differs.
        val text = if (1 == awardMode) {
            pre = StringDecoder.decode(byteArrayOf(), 145)
            "$pre${listeningValue}元"
        } else {
            pre = StringDecoder.decode(byteArrayOf(), 150)
            "$pre${listeningValue}元"
        }
        val coverColor = Color.parseColor(StringDecryptor.decrypt(byteArrayOf(), 188))
        val spannableString = SpannableString(text)
        // A parsed colour of 0 skips all span styling, so the amount is then shown plain.
        if (coverColor != 0) {
            // indexOf finds the first place the amount appears in the text; if it is not found, no
            // span is applied.
            val start = text.indexOf(listeningValue)
            if (start >= 0) {
                val end = start + listeningValue.length
                // The true flag makes 39 a density-independent size, not pixels.
                spannableString.setSpan(AbsoluteSizeSpan(39, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                TextHelper.setColorSpan(coverColor, spannableString, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        binding.amountText.text = spannableString
    }

    fun setAccountText(account: String) {
        binding.accountText.text =
            "${StringDecryptor.decrypt(byteArrayOf(), 101)}$account"
    }

    /**
     * After the ad has been watched the button loses its compound drawables; before, the label
     * gains an appended part only while the app is not in the foreground.
     */
    fun updateButton(isWatched: Boolean) {
        if (isWatched) {
            binding.actionButton.text = StringDecoder.decode(byteArrayOf(), 98)
            binding.actionButton.setCompoundDrawables(null, null, null, null)
        } else {
            binding.actionButton.text =
                StringDecryptor.decrypt(byteArrayOf(), 219).let {
                    if (AppProxy.isAppForeground()) it
                    else TextHelper.appendDecrypted(byteArrayOf(), 196, StringBuilder(), it)
                }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LibcommonDialogAwardBinding =
        LibcommonDialogAwardBinding.inflate(inflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Missing arguments leave rewardValue at its current value and awardMode at 1.
        val bundle = arguments
        if (bundle != null) {
            rewardValue = bundle.getFloat(StringDecryptor.decrypt(byteArrayOf(), 235), rewardValue)
            awardMode = bundle.getInt(
                StringDecryptor.decrypt(byteArrayOf(), 167),
                1
            )
        }
        // Mode 1 logs one fixed event; mode 2 logs by source ordinal, and ordinals other than 3,
        // 4, 5 and 9 log nothing.
        if (1 == awardMode) {
            EventBroadcaster.instance.log(StringDecryptor.decrypt(byteArrayOf(), 169))
        } else {
            LotteryReporter.observeSource {
                when (it.ordinal) {
                    3 -> EventBroadcaster.instance.log(StringDecoder.decode(byteArrayOf(), 17))
                    4 -> EventBroadcaster.instance.log(StringDecoder.decode(byteArrayOf(), 104))
                    5 -> EventBroadcaster.instance.log(StringDecryptor.decrypt(byteArrayOf(), 24))
                    9 -> {
                        // Event name decoded in place with an XOR chain.
                        val bytes = byteArrayOf()
                        var index = 24
                        while (index >= 1) {
                            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                            index--
                        }
                        bytes[0] = (61 xor bytes[0].toInt()).toByte()
                        EventBroadcaster.instance.log(String(bytes, Charsets.UTF_8))
                    }
                }
            }
        }
        // Must run before updateRewardText below, which multiplies by this value.
        rewardMultiplier = AwardController.getInstance().getLevelCount()
        // Layout must happen first so awardImage has a real width; the listener removes itself, so
        // the animation starts only once.
        binding.rootLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                // Example: if awardImage is 300 px wide and 40 dp is 120 px, the animation target
                // is x 30.
                val targetX = binding.awardImage.width / 2 - DisplayUtils.dpToPx(requireActivity(), 40)
                val targetY = DisplayUtils.dpToPx(requireActivity(), 10)
                LottieParams.showAnimation(
                    lazyState.value,
                    binding.rootLayout,
                    binding.awardImage,
                    targetX,
                    targetY
                )
            }
        })
        // Closing logs an event picked by mode and source, then returns result -3 and dismisses
        // even when state is already saved.
        binding.closeView.setOnClickListener {
            LotteryReporter.observeSource {
                if (1 == awardMode) {
                    EventBroadcaster.instance.log(StringDecryptor.decrypt(byteArrayOf(), 244))
                } else when (it.ordinal) {
                    3 -> EventBroadcaster.instance.log(StringDecryptor.decrypt(byteArrayOf(), 160))
                    4 -> EventBroadcaster.instance.log(StringDecryptor.decrypt(byteArrayOf(), 82))
                    5 -> EventBroadcaster.instance.log(StringDecryptor.decrypt(byteArrayOf(), 242))
                    9 -> {
                        // Event name decoded in place with an XOR chain.
                        val bytes = byteArrayOf()
                        var index = 25
                        while (index >= 1) {
                            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                            index--
                        }
                        bytes[0] = (220 xor bytes[0].toInt()).toByte()
                        EventBroadcaster.instance.log(String(bytes, Charsets.UTF_8))
                    }
                }
            }
            setResult(-3)
            dismissAllowingStateLoss()
        }

        AwardController.getInstance().formatAmount(rewardValue * 2)
        // Sets the initial button and texts to match the mode read from the arguments.
        updateButton(awardMode == 2)
        updateRewardText(false)
        setAccountText(
            AwardController.getInstance()
                .apply { ensureInitialized() }
                .run {
                    formatAmount(getCurrentValue())
                }
        )
        binding.awardImage.setOnClickListener {
            // In mode 2 the reward was already granted, so this tap only closes.
            if (2 == awardMode) {
                LotteryReporter.observeSource {
                    when (it.ordinal) {
                        3 -> EventBroadcaster.instance.log(StringDecryptor.decrypt(byteArrayOf(), 190))
                        4 -> EventBroadcaster.instance.log(StringDecryptor.decrypt(byteArrayOf(), 82))
                        5 -> EventBroadcaster.instance.log(StringDecoder.decode(byteArrayOf(), 144))
                        9 -> {
                            // Event name decoded in place with an XOR chain.
                            val bytes = byteArrayOf()
                            var index = 35
                            while (index >= 1) {
                                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                                index--
                            }
                            bytes[0] = (42 xor bytes[0].toInt()).toByte()
                            EventBroadcaster.instance.log(String(bytes, Charsets.UTF_8))
                        }
                    }
                }
                setResult(-3)
                dismissAllowingStateLoss()
            } else {
                EventBroadcaster.instance.log(StringDecryptor.decrypt(byteArrayOf(), 3))
                AdLoader.loadAd(
                    StringDecoder.decode(byteArrayOf(), 87),
                    childFragmentManager
                ) {
                    // Ordinal 5 grants the reward and ordinal 7 shows an error toast; any other
                    // result changes nothing.
                    when (it.ordinal) {
                        5 -> {
                            // Set before the redraw calls so that later taps take the closing
                            // branch and the reward is not granted twice.
                            awardMode = 2
                            updateButton(true)
                            // Computed with the current multiplier and passed to addValue after
                            // the texts are redrawn.
                            val addedValue = rewardValue * rewardMultiplier
                            updateRewardText(true)
                            setAccountText(
                                AwardController.getInstance()
                                    .apply { ensureInitialized() }
                                    .run {
                                        formatAmount(getCurrentValue())
                                    }
                            )
                            AwardController.getInstance().addValue(addedValue)
                        }
                        7 -> {
                            val message = getString(R.string.get_award_err)
                            // The toast uses the application context from AppComponentHolder, not
                            // the fragment's.
                            Toasty.info(AppComponentHolder.baseAppComponent.application(), message).show()
                        }
                    }
                }
            }
        }
        // Puts an ad into adContainer; the callback ignores the result.
        AdLoader.showAd(StringDecoder.decode(byteArrayOf(), 247), binding.adContainer, this) {

        }
    }

    override fun onDestroyView() {
        // The closeView timer is cancelled and cleared before super.onDestroyView, while the
        // binding is still reachable.
        binding.closeView.apply {
            timer?.cancel()
            timer = null
        }
        super.onDestroyView()
    }

    companion object {
        // Runs once when the class is loaded; the results are not used.
        init {
            StringDecryptor.decrypt(byteArrayOf(), 91)
            StringDecoder.decode(byteArrayOf(), 202)
            StringDecryptor.decrypt(byteArrayOf(), 94)
        }
    }

}
