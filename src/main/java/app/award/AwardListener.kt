/*
 * A single-method callback that receives the current value, level count and award type.
 */
package app.award

import com.mc.cpyr.lib_common.dialog.GameAwardType

fun interface AwardListener {
    fun onAward(currentValue: Float, levelCount: Int, awardType: GameAwardType)
}
