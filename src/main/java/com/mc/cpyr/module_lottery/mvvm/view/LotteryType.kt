package com.mc.cpyr.module_lottery.mvvm.view

/** The wheel's prize segments: how often each is drawn and the amount range it pays from. */
enum class LotteryType(val weight: Int, val range: IntRange) {
    GOLD(60, IntRange(20, 50)),
    RED_PACKET(15, IntRange(60, 70)),
    GIFT_BAG(25, IntRange(150, 200))
}
