package app.reward.award

import common.util.delegates.ResourceCloser.IntOrder
import com.mc.cpyr.lib_common.dialog.GameAwardType
import app.ads.cache.WeightedPicker

/**
 * 奖励类型配置
 *
 * 包含不同奖励类型的概率配置
 */
class AwardConfig {
    /**
     * 文本奖励内容配置
     */
    val textAwards: Lazy<WeightedPicker<String>> = IntOrder.createLazy(TextAwardsSupplier)
    
    /**
     * 游戏奖励类型配置
     */
    val gameAwards: Lazy<WeightedPicker<GameAwardType>> = IntOrder.createLazy(GameAwardsSupplier)
}
