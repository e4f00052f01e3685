/*
 * Row callback that shows the fragment's indicator and then plays its gold effect.
 */
package app.lottery.handler

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

internal class LotteryFragmentReloadAction(private val fragment: LotteryFragment) : (Int) -> Unit {
    override fun invoke(row: Int) {
        fragment.showIndicator(fragment)
        LotteryFragment.playGoldEffect(fragment)
    }
}
