/*
 * Builds a new weighted picker of three game award types on each invoke, and serves as the
 * supplier that AwardConfig hands to createLazy for gameAwards.
 */
package app.reward.award

import com.mc.cpyr.lib_common.dialog.GameAwardType
import app.ads.cache.WeightedPicker

/**
 * 游戏奖励类型提供者 - 延迟初始化游戏奖励配置
 */
object GameAwardsSupplier : Function0<WeightedPicker<GameAwardType>> {
    override fun invoke(): WeightedPicker<GameAwardType> {
        return WeightedPicker<GameAwardType>().apply {
            // The relative weights 20, 40 and 40 add up to 100.
            addItem(WeightedPicker.WeightedItem(GameAwardType.REDPACKET), 20)
            addItem(WeightedPicker.WeightedItem(GameAwardType.GIFTBAG), 40)
            addItem(WeightedPicker.WeightedItem(GameAwardType.GOLD), 40)
        }
    }
}
