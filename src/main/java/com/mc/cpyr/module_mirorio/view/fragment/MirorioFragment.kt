package com.mc.cpyr.module_mirorio.view.fragment

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.award.player.AwardController
import app.mirorio.databinding.MirorioFragmentBinding
import app.mirorio.fragment.callback.FragmentRefreshAction
import app.mirorio.fragment.callback.FragmentRestartAction
import app.mirorio.fragment.callback.PrizeDialogAction
import app.reward.award.AwardConfig
import com.mc.cpyr.lib_common.dialog.CoinVideoDialogFragment
import com.mc.cpyr.lib_common.dialog.DialogHelper
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.lib_common.dialog.GoldRewardDialogFragment
import com.mc.cpyr.lib_common.dialog.GoldVideoDialogFragment
import com.mc.cpyr.lib_common.utils.SoundPlayer
import com.mc.cpyr.module_mirorio.view.widget.ScratchView
import com.wcpandroidvce.pkctsapple.R as CommonR

/**
 * The scratch-card screen: its panel holds the scratch view (which takes no layout attributes, so it is added here);
 * the scratch button reveals the card's award in its prize dialog, whose close restarts the board or scratches on.
 */
class MirorioFragment : androidx.fragment.app.Fragment() {
    lateinit var binding: MirorioFragmentBinding
    val gameLogic by lazy { DialogHelper(this) }
    /** When set, a closed prize dialog scratches the next card by itself. */
    var soundEnabled = false
    /** The award under the current card. */
    var awardType: GameAwardType = AwardConfig().gameAwards.value.pick()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MirorioFragmentBinding.inflate(inflater, container, false)
        binding.scratchPanel.panelLayout.addView(ScratchView(requireContext()))
        binding.scratchPanel.scratchButton.setOnClickListener { showPrizeDialog(AwardController.ensureInitialized().computeAward()) }
        return binding.root
    }

    private fun showPrizeDialog(amount: Float) {
        val tag = MirorioFragment::class.java.simpleName
        when (awardType) {
            GameAwardType.REDPACKET -> gameLogic.show(CoinVideoDialogFragment.newInstance(amount), parentFragmentManager, tag, PrizeDialogAction(this, amount))
            GameAwardType.GIFTBAG -> gameLogic.show(GoldVideoDialogFragment.newInstance(amount), parentFragmentManager, tag, FragmentRefreshAction(this))
            else -> gameLogic.show(GoldRewardDialogFragment.newInstance(amount), parentFragmentManager, tag, FragmentRestartAction(this))
        }
    }

    /** A new card: the scratch view whole again and a new award under it. */
    fun resetBoard() {
        binding.scratchPanel.panelLayout.removeAllViews()
        binding.scratchPanel.panelLayout.addView(ScratchView(requireContext()))
        awardType = AwardConfig().gameAwards.value.pick()
    }

    fun playSoundEffect() {
        if (SoundPlayer.mediaPlayer == null) {
            SoundPlayer.mediaPlayer = MediaPlayer.create(requireContext().applicationContext, CommonR.raw.libcommon_gold)
        }
        SoundPlayer.mediaPlayer?.start()
    }
}
