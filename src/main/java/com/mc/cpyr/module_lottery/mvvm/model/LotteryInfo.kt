package com.mc.cpyr.module_lottery.mvvm.model

/** The player's wheel: draws left of [maxNum], auto-draw switch, and the progress of the gifts that fill as draws are used. */
class LotteryInfo(
    var lotteryNum: Int = 30,
    var maxNum: Int = 30,
    var autoLottery: Boolean = false,
    var giftList: List<Gift> = listOf(Gift(), Gift(), Gift())
) {
    class Gift(var progress: Int = 0, var isFinish: Boolean = false)
}
