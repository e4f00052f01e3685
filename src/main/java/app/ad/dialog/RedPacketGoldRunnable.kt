package app.ad.dialog

import app.ad.module.libcommon.databinding.AwardDialogBinding

class RedPacketGoldRunnable(val owner: AwardDialogFragment) : Runnable {
    override fun run() {
        val rewardValue = owner.rewardAmount
        val binding = owner.getBinding<AwardDialogBinding>()
        binding.goldView.setGoldNum(rewardValue)
    }
}
