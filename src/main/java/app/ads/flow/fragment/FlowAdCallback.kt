/*
 * Turns ad status changes into flow events for one flow path. Closing the ad completes the
 * caller's LoadCallback. Showing, loading and failing each broadcast their own event name with the
 * path's parameters through EventBroadcaster.
 */
package app.ads.flow.fragment

import app.ads.cache.EventBroadcaster
import app.config.callback.LoadCallback
import ad.request.param.StatusObserver
import com.tz.gg.appproxy.config.bean.FlowPath

class FlowAdCallback(private val callback: LoadCallback, private val path: FlowPath) :
    StatusObserver() {

    override fun onClosed() {
        callback.onLoaded()
    }

    override fun onShown() {
        // undo the chained XOR encoding of the event name
        val bytes = byteArrayOf()
        // Runs from the end to the front so each byte is combined with its still-unchanged
        // predecessor; only the first byte uses the per-event constant.
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (25 xor bytes[0].toInt()).toByte()
        EventBroadcaster.dispatch(String(bytes, Charsets.UTF_8), path.getParam())
    }

    override fun onLoaded() {
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (228 xor bytes[0].toInt()).toByte()
        EventBroadcaster.dispatch(String(bytes, Charsets.UTF_8), path.getParam())
    }


    override fun onFailed() {
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (220 xor bytes[0].toInt()).toByte()
        EventBroadcaster.dispatch(String(bytes, Charsets.UTF_8), path.getParam())
    }
}
