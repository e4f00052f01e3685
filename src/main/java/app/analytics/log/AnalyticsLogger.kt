/*
 * Writes each event to one shared logger as a single line: the event name, a space, then its data.
 */
package app.analytics.log

import app.base.log.ErrorLogger
import app.codec.base64.Base64Decoder

object AnalyticsLogger {
    @JvmField
    val eventSink = ErrorLogger.getLogger(Base64Decoder.decode(byteArrayOf(), 121))

    @JvmStatic
    fun logEvent(eventName: String, eventData: String) {
        eventSink.log("$eventName $eventData")
    }
}
