/*
 * Builds the fragment for one flow request and sets how its launcher shows it. The launcher gets
 * request code 17, the same margin on all four sides and automatic closing. createFragment turns
 * flowSource into a FlowPath and creates an UnlockRedPackFragment with two key strings and two
 * AdStatus reporters. The per-path reporter dispatches EventBroadcaster events carrying the path's
 * param. The shared reporter only writes log lines.
 */
package app.flow.fragment3

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads.cache.EventBroadcaster
import app.config.callback.LoadCallback
import app.flow.fragment.FragmentFactory
import app.flow.fragment.FragmentRouter.FlowRequest
import app.common.display.FlowAction
import app.lib.common.stat.event.EventKeys
import app.media.model.ResultCallback
import app.navigation.builder.FragmentLauncher
import ad.config.AppSettings
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath

/**
 * flowSource is converted to a FlowPath on every createFragment call, so each fragment gets a
 * reporter bound to the path current at that moment.
 */
class FlowFragmentProvider(val flowSource: FlowRequest) : FragmentFactory {

    companion object {
        init {
            // XOR-chained decode; the result is not used
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (43 xor bs[0].toInt()).toByte()
            String(bs, Charsets.UTF_8)
        }
    }

    /**
     * Only changes the launcher passed in. boundsMargin() is called once per side, so all four
     * sides get the same margin if it returns a fixed value.
     */
    override fun handle(launcher: FragmentLauncher) {
        launcher.requestCode = 17

        // 设置显示位置
        launcher.setBounds(
            FlowAction.boundsMargin(),
            FlowAction.boundsMargin(),
            FlowAction.boundsMargin(),
            FlowAction.boundsMargin()
        )
        // 是否自主删除界面
        launcher.autoClose = true

    }

    /**
     * slot and callback are not read, so the returned fragment depends only on flowSource.
     */
    override fun createFragment(
        slot: AppSettings.Section,
        callback: LoadCallback
    ): Fragment {
        // XOR-chained decode of the key strings
        val bs = byteArrayOf()
        for (i in 9 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (bs[0].toInt() xor 120).toByte()
        val flowSourceBottomKey = String(bs, Charsets.UTF_8)
        val path = flowSource.toFlowPath()
        val bs1 = byteArrayOf()
        for (i in 8 downTo 1) {
            bs1[i] = (bs1[i].toInt() xor bs1[i - 1].toInt()).toByte()
        }
        bs1[0] = (bs1[0].toInt() xor 58).toByte()
        val flowSourceTopKey = String(bs1, Charsets.UTF_8)
        // Argument order matters here: the top key comes before the bottom key, and the per-path
        // reporter comes before the shared object.
        return UnlockRedPackFragment.newInstance(
            flowSourceTopKey,
            flowSourceBottomKey,
            PathAdStatusReporter(path),
            AdStatusReporter
        )
    }

    /**
     * Keeps the path so that path.param goes with every event this reporter dispatches.
     */
    class PathAdStatusReporter(val path: FlowPath) : ResultCallback<Any?> {
        override fun accept(value: Any?) {
            // A null value returns early, while a non-null value that is not an AdStatus makes the
            // cast throw ClassCastException.
            val adStatus = value as AdStatus? ?: return
            // Branches on the constant's ordinal position, so reordering AdStatus constants
            // changes which branch runs. Ordinals other than 3, 4 and 6 do nothing.
            when (adStatus.ordinal) {
                3 -> {
                    val bs = byteArrayOf()
                    for (i in 11 downTo 1) {
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    }
                    bs[0] = (125 xor bs[0].toInt()).toByte()
                    EventBroadcaster.dispatch(String(bs, Charsets.UTF_8), path.param)
                }
                4 -> {
                    // Ordinal 4 dispatches three EventKeys events in this fixed order, each with
                    // the same path.param.
                    EventBroadcaster.dispatch(EventKeys.adCloseEvent(), path.param)
                    EventBroadcaster.dispatch(EventKeys.adCloseReportEvent(), path.param)
                    EventBroadcaster.dispatch(EventKeys.adCloseStatEvent(), path.param)
                }
                6 -> {
                    val bs = byteArrayOf()
                    for (i in 18 downTo 1) {
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    }
                    bs[0] = (182 xor bs[0].toInt()).toByte()
                    EventBroadcaster.dispatch(String(bs, Charsets.UTF_8), path.param)
                }
            }
        }
    }

    /**
     * A single instance is shared by every fragment this provider creates. It has no path, so it
     * only logs. It reacts to ordinals 3 and 4 and ignores the rest.
     */
    object AdStatusReporter : ResultCallback<Any?> {
        override fun accept(value: Any?) {
            val adStatus = value as AdStatus? ?: return
            when (adStatus.ordinal) {
                3 -> {
                    val bs = byteArrayOf()
                    for (i in 14 downTo 1) {
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    }
                    bs[0] = (bs[0].toInt() xor 61).toByte()
                    EventBroadcaster.instance.log(String(bs, Charsets.UTF_8))
                }
                4 -> {
                    val bs = byteArrayOf()
                    for (i in 15 downTo 1) {
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    }
                    bs[0] = (bs[0].toInt() xor 37).toByte()
                    EventBroadcaster.instance.log(String(bs, Charsets.UTF_8))
                }
            }
        }
    }

}
