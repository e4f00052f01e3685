/*
 * Updates the wallet view's gold from animation events, skipping any event whose isNamed flag is
 * false.
 */
package app.lottery.handler

import androidx.lifecycle.Observer
import app.animation.lifecycle.AnimationEvent
import com.mc.cpyr.module_lottery.databinding.FragmentLotteryBinding

internal class WalletGoldObserver<T>(private val owner: WalletOwner) : Observer<T> {
    override fun onChanged(value: T) {
        val event = value as AnimationEvent
        if (!event.isNamed) {
            return
        }
        val binding = owner.fragment.binding as FragmentLotteryBinding
        // A null name still updates the wallet, showing 0 gold instead of skipping.
        val gold = event.name?.let { Ooooo.oooo00.oooo00.ooO000o0.oooo00.oo0ooO0o(it) } ?: 0f
        binding.walletView.setUserGold(gold)
    }
}
