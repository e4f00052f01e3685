/*
 * Shows a reward dialog, opened by route path. When the activity is created it reads three numbers
 * from its arguments, fills the reward, cap and button texts, starts an animation on the money
 * text and passes money and cap to the progress view. Most display text comes from decoding byte
 * arrays, and the reward amount is formatted by AwardController. onStop cancels and clears the
 * progress view's animator.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route

import app.common.display.FlowAction
import app.feature.module.common.databinding.DialogRequest
import app.animation.lifecycle.ValueAnimatorDriver
import app.ad.dialog.BaseBindingDialogFragment
import app.ui.dialog.vest.action.LiveDataObserverBinder
import app.ui.dialog.vest.action.RedPacketCloseListener
import app.ui.dialog.vest.action.RedPacketDismissListener
import app.award.player.AwardController
import app.anim.zoom.animate
import app.codec.bytes.string.decode.ByteStringDecoder
import app.text.SpanHelper

import app.di.AppComponentHolder

import util.display.DisplayUtils

import app.crypto.StringDecryptor

@Route(path = "/libcommon/cornucopia/fm/red_packet_award/dialog")
class RedPacketDialog : BaseBindingDialogFragment<DialogRequest>() {
    /**
     * All three values start at zero. They stay zero when arguments are null or a key is absent,
     * because Bundle getters return 0 in that case.
     */
    var money: Float = ZERO.toFloat()
    var maxMoney: Int = ZERO
    var rewardAmount: Float = ZERO.toFloat()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val args = arguments
        if (args != null) {
            rewardAmount = args.getFloat(StringDecryptor.decrypt(byteArrayOf(), 69))
            money = args.getFloat(ByteStringDecoder.decode(byteArrayOf(), 6))
            maxMoney = args.getInt(StringDecryptor.decrypt(byteArrayOf(), 11))
        }

        // This is an exact float comparison, so any non-zero reward, even a negative one, takes
        // the formatted branch.
        if (rewardAmount == ZERO.toFloat()) {
            binding.rewardText.text = StringDecryptor.decrypt(byteArrayOf(), 64)
        } else {
            val text = AwardController.ensureInitialized()
                .formatAmount(rewardAmount)
            val message = SpanHelper.joinDecoded(byteArrayOf(), 158, StringBuilder(), text)
            val color = Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 186))
            // Enlarges and highlights the amount inside the message
            binding.rewardText.text =
                SpannableString(message).apply {
                    // A parsed colour of 0 skips both spans. An unparsable colour string makes
                    // Color.parseColor throw before this point.
                    if (color != 0) {
                        // Only the first occurrence of the amount is styled. For example, if
                        // "1.50" starts at index 3, both spans cover 3 to 7. If the amount is
                        // absent, no span is set.
                        message.indexOf(text).takeIf { it >= 0 }?.let { start ->
                            val end = start + text.length
                            // The true flag makes 15 a dp size rather than pixels.
                            setSpan(
                                AbsoluteSizeSpan(15, true),
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            setSpan(
                                BackgroundColorSpan(color),
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
        }


        ValueAnimatorDriver(
            viewLifecycleOwner,
            LiveDataObserverBinder(this)
        ).startAnimation(
            binding.moneyText,
            1000L,
            66.01f,
            money
        )



        // The builder holds '满' followed by the cap, for example "满20" when maxMoney is 20, before
        // it is passed to finishDecoded.
        binding.maxText.text =
            SpanHelper.finishDecoded(byteArrayOf(), 237, StringBuilder().append('满').append(maxMoney))
        binding.actionButton.text = ByteStringDecoder.decode(byteArrayOf(), 65)
        binding.actionButton.setOnClickListener(RedPacketDismissListener(this))
        binding.closeView.setOnClickListener(RedPacketCloseListener(this))

        binding.actionButton.animate(this)
        // The progress view receives the same values read from the arguments, or zeros when there
        // were none.
        binding.cashProgress.mMoney = money
        binding.cashProgress.mMax = maxMoney
    }

    override fun getBackgroundDrawable(): Drawable? = ColorDrawable(Color.TRANSPARENT)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRequest =
        DialogRequest.inflate(inflater, container, false)

    /**
     * On a 1080px-wide screen at density 3, this gives 1080 - 222 = 858px.
     */
    override fun getDialogWidth(): Int =
        FlowAction.screenWidth() - DisplayUtils.dpToPx(
            AppComponentHolder.baseAppComponent.context(),
            74
        )

    override fun onStop() {
        super.onStop()
        // The animator is cancelled before the reference is dropped so that it stops running. The
        // safe call skips this when no animator exists.
        binding.cashProgress.animator?.cancel()
        binding.cashProgress.animator = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val ZERO: Int = 0
    }
}
