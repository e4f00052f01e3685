/*
 * Builds parameter maps for analytics events and hands them to EventBroadcaster through
 * SpanHelper, from one shared instance created with the companion. reportEvent and
 * reportSimpleEvent start from SpanHelper.paramMap, while reportTimedEvent starts from an empty
 * ArrayMap.
 */
package app.report.store

import android.content.Context
import app.ads.cache.EventBroadcaster
import app.di.AppComponentHolder
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import oo0o00O0.oO0oOOoO.oooOOo0
import androidx.collection.ArrayMap

class ReportBridge {
    /**
     * Read from the application component on every access, not cached.
     */
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.context

    fun reportEvent(key: String, value: String?) {
        val map = SpanHelper.paramMap(byteArrayOf(), 58, value)
        map.put(oooOOo0.oo0ooO0(byteArrayOf(), 208), key)
        map.put(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 61), value)
        // Uses SpanHelper.log, unlike the other map-based methods, which use logAsync.
        SpanHelper.log(byteArrayOf(), 15, EventBroadcaster.instance, map)
    }

    fun reportTimedEvent(eventKey: String, source: String) {
        val params = ArrayMap<String, String>()
        params.put(oooOOo0.oo0ooO0(byteArrayOf(), 141), eventKey)
        params.put(oooOOo0.oo0ooO0(byteArrayOf(), 122), source)
        SpanHelper.logAsync(byteArrayOf(), 159, EventBroadcaster.instance, params)
    }

    fun sendPing() {
        // Sends a fixed event name with no parameter map.
        EventBroadcaster.instance.log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 106))
    }

    fun reportSimpleEvent(eventName: String?) {
        val params = SpanHelper.paramMap(byteArrayOf(), 103, eventName)
        params.put(oooOOo0.oo0ooO0(byteArrayOf(), 182), eventName)
        SpanHelper.logAsync(byteArrayOf(), 202, EventBroadcaster.instance, params)
    }

    companion object {
        val instance = ReportBridge()
    }
}
