/*
 * Handles a tap on a recommended item, in three steps that run in order. First it records a
 * tracking event with the item's extra. Then it navigates through ARouter, passing the item's type
 * and the fragment's cleanType as int extras. Finally, for item types 2, 3 and 4 only, it sends a
 * CleanEvents value chosen by cleanType. Any other item type still records and navigates but sends
 * no event.
 */
package app.clean.fragment.action

import app.analytics.tracker.EventTracker
import app.clean.fragment.event.CleanEvents
import app.cleanup.model.RecommendItem
import app.support.codec.text.bytes.eid
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.module.tx.TxCleanFragment
import common.strings.expandExtra

class CleanActionHandler( // 构造函数
    private val fragment: TxCleanFragment,
) : (RecommendItem) -> Unit {

    override fun invoke(item: RecommendItem) {
        // 打点统计
        if (EventTracker.instance == null) {
            // The tracker singleton is created on first use, so later calls reuse the same
            // instance.
            EventTracker.instance = EventTracker()
        }
        val trackEvent = eid(byteArrayOf(), 158)
        // A null extra throws here, before navigation, so neither the route nor the event is
        // reached.
        val trackPage = item.extra!!
        EventTracker.instance!!.record(trackEvent, trackPage)

        // 按类型跳转到对应页面
        ARouter.getInstance()
            .build(
                eid(
                    byteArrayOf(),
                    117
                )
            )
            .withInt(
                expandExtra(
                    byteArrayOf(),
                    199
                ), item.type
            )
            .withInt(
                eid(
                    byteArrayOf(),
                    36
                ), fragment.cleanType
            )
            .navigation()

        // 按类型和清理类型上报事件
        when (item.type) {

            // All three branches map cleanType the same way: 4 and 2 each get their own value, and
            // any other cleanType falls back to a third. For example, cleanType 3 with item type 4
            // sends the fallback value under this branch's key.
            4 -> {
                CleanEvents.sendEventWithValue(
                    expandExtra(
                        byteArrayOf(),
                        253
                    ), when (fragment.cleanType) {
                        4 -> eid(byteArrayOf(), 21)
                        2 -> expandExtra(byteArrayOf(), 170)
                        else -> expandExtra(byteArrayOf(), 87)
                    }
                )
            }

            3 -> {
                CleanEvents.sendEventWithValue(
                    eid(byteArrayOf(), 11), when (fragment.cleanType) {
                        4 -> eid(byteArrayOf(), 21)
                        2 -> expandExtra(byteArrayOf(), 170)
                        else -> expandExtra(byteArrayOf(), 87)
                    }
                )
            }

            // The event key here is built from the same arguments as the extra key that carries
            // cleanType during navigation.
            2 -> {
                CleanEvents.sendEventWithValue(
                    eid(byteArrayOf(), 36), when (fragment.cleanType) {
                        4 -> eid(byteArrayOf(), 21)
                        2 -> expandExtra(byteArrayOf(), 170)
                        else -> expandExtra(byteArrayOf(), 87)
                    }
                )
            }
        }
    }
}
