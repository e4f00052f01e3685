/*
 * Copies the owner's reward amount into its binding's gold view each time it runs.
 */
package app.ad.dialog

import app.ad.databinding.AwardDialogBinding

class RedPacketGoldRunnable(val owner: AwardDialogFragment) : Runnable {
    override fun run() {
        val rewardValue = owner.rewardAmount
        val binding = owner.binding
        binding.goldView.setGoldNum(rewardValue)
    }
}
