/*
 * Row callback that reaches the fragment through its holder, shows its indicator, then plays the
 * gold effect.
 */
package app.lottery.handler

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

internal class LotteryHolderReloadAction(private val holder: FragmentHolder) : (Int) -> Unit {
    override fun invoke(row: Int) {
        LotteryFragment.showIndicator(holder.fragment)
        LotteryFragment.playGoldEffect(holder.fragment)
    }
}
