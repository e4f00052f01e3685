/*
 * Reports one analytics event with a single property whose value is picked from the source code.
 * Sources 2 and 4 get their own names, and every other value shares a fallback name.
 */
package app.widget.util

import app.analytics.event.type.ReportType
import app.codec.base64.Base64Decoder
import app.core.event.broadcast.util.BroadcastUtils
import androidx.collection.ArrayMap
import StringDecryptor.StringDecryptor.StringDecoder

// 根据来源上报事件
fun dispatch(source: Int) {
    val eventName = eventName(source)
    val props = ArrayMap<String, String>()
    props.put(Base64Decoder.decode(byteArrayOf(), 108), eventName)
    // The one-entry map is sent with ReportType.EVENT.
    BroadcastUtils.sendEvent(byteArrayOf(), 23, ReportType.EVENT, props)
}

fun eventName(source: Int): String = when (source) {
    2 -> StringDecoder.decode(byteArrayOf(), 170)
    4 -> Base64Decoder.decode(byteArrayOf(), 21)
    else -> StringDecoder.decode(byteArrayOf(), 87)
}
