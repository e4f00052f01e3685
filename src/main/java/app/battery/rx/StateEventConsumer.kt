package app.battery.rx

import app.ad.model.AdEntry
import app.ads.cache.EventBroadcaster
import app.diagnostics.AppLog
import app.media.model.ResultCallback
import app.popup.flow.RequestParams
import app.receiver.rtBr
import text.crypt.StringFogDecryptor

/** 验证状态订阅者 */
class StateEventConsumer<T>(
    val subscription: rtBr,
    val stateHolder: RequestParams,
) : ResultCallback {
    override fun accept(state: Any) {
        val entry = state as AdEntry
        AppLog.logInfo(
            StringFogDecryptor.decrypt(byteArrayOf(), 198),
            StringFogDecryptor.decrypt(byteArrayOf(), 21) + entry
        )
        when (entry.status.ordinal) {
            3 -> {
                val bs = byteArrayOf()
                var i = 36
                while (i >= 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    i--
                }
                bs[0] = (15 xor bs[0].toInt()).toByte()
                EventBroadcaster.dispatch(String(bs, Charsets.UTF_8), subscription.eventData(stateHolder))
                val job = subscription.job
                if (job != null) {
                    Ooooo.oooo00.oooo00.ooO000o0.oooo00.oo0O0OO0(job, null, 1, null)
                }
                subscription.job = null
            }
            4 -> {
                val bs = byteArrayOf()
                var i = 37
                while (i >= 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    i--
                }
                bs[0] = (103 xor bs[0].toInt()).toByte()
                EventBroadcaster.dispatch(String(bs, Charsets.UTF_8), subscription.eventData(stateHolder))
                subscription.active.set(false)
            }
            6 -> {
                subscription.finish()
            }
            7 -> {
                val bs = byteArrayOf()
                var i = 36
                while (i >= 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    i--
                }
                bs[0] = (149 xor bs[0].toInt()).toByte()
                EventBroadcaster.dispatch(String(bs, Charsets.UTF_8), subscription.eventData(stateHolder))
                subscription.finish()
            }
        }
    }
}
