/*
 * Reacts to a lottery transition animation when it starts: the effect image is hidden, and in auto
 * mode the next draw is triggered; the end and progress callbacks do nothing.
 */
package app.lottery.handler

import android.animation.Animator
import android.view.View
import app.sync.overlay.TransitionHelper
import com.mc.cpyr.module_lottery.databinding.FragmentLotteryBinding
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

internal class AnimEndListener(private val fragment: LotteryFragment) : TransitionHelper.TransitionListener {
    override fun onStart(animation: Animator) {
        val binding = fragment.binding as FragmentLotteryBinding
        binding.effectImage.visibility = View.INVISIBLE
        // Clicking the draw button from code runs the same path as a user tap.
        if (LotteryFragment.isAutoLottery(fragment)) {
            binding.content.drawButton.performClick()
        }
    }

    override fun onEnd(animation: Animator) {}

    override fun update(value: Float) {}
}
