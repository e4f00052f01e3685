/*
 * Forwards named events with string parameters to EventBroadcaster. reportEvent and record wrap
 * the name in a fresh one-entry map, while report passes the caller's name and map straight
 * through.
 */
package app.report

import android.content.Context
import app.ads.cache.EventBroadcaster
import app.di.AppComponentHolder
import app.text.SpanHelper
import StringDecryptor.StringDecryptor.StringDecoder
import java.util.HashMap

/**
 * 事件上报器
 */
object EventReporter {
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.context()

    /**
     * 上报事件
     *
     * @param eventName 事件名称
     */
    fun reportEvent(eventName: String) {
        // 构建参数
        val params = HashMap<String, String>()
        // The event name is the map's only entry, stored under a single decoded key.
        params.put(StringDecoder.decode(byteArrayOf(), 88), eventName)

        // 上报事件
        SpanHelper.dispatch(byteArrayOf(), 108, EventBroadcaster, params)
    }

    fun report(eventName: String, params: Map<String, String>) = EventBroadcaster.dispatch(eventName, params)

    fun record(eventName: String) = reportEvent(eventName)
}
