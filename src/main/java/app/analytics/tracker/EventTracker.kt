/*
 * Builds a small key-value parameter map for each kind of event and hands it to SpanHelper, with
 * EventBroadcaster as the target. The map keys are produced by Base64Decoder or oooOOo0 on every
 * call, so nothing is cached between calls. Four methods send through SpanHelper.dispatchEvent and
 * two, sendEventByKey and sendDetailedEvent, through SpanHelper.postEvent; the object stores
 * nothing itself.
 */
package app.analytics.tracker

import android.content.Context

import app.di.AppComponentHolder
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import app.ads.cache.EventBroadcaster

import oo0o00O0.oO0oOOoO.oooOOo0
import androidx.collection.ArrayMap

object EventTracker {
    /**
     * Looked up through AppComponentHolder on every access rather than stored.
     */
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.context()

    fun sendEventWithValue(eventKey: String, eventValue: String) {
        // eventValue goes both into newParams and, below, into the map as its own entry.
        val params = SpanHelper.newParams(byteArrayOf(), 218, eventValue)
        params.put(Base64Decoder.decode(byteArrayOf(), 114), eventKey)
        params.put(oooOOo0.oo0ooO0(byteArrayOf(), 169), eventValue)
        SpanHelper.dispatchEvent(byteArrayOf(), 10, EventBroadcaster, params)
    }

    fun sendEventByKey(eventKey: String) {
        val params = SpanHelper.newParams(byteArrayOf(), 38, eventKey)
        params.put(Base64Decoder.decode(byteArrayOf(), 176), eventKey)
        // Only eventKey is supplied here, and the map is posted rather than dispatched.
        SpanHelper.postEvent(byteArrayOf(), 76, EventBroadcaster, params)
    }

    fun sendEventWithValueAndKey(actionKey: String, eventState: String) {
        val params = SpanHelper.newParams(byteArrayOf(), 187, eventState)
        params.put(Base64Decoder.decode(byteArrayOf(), 104), actionKey)
        params.put(Base64Decoder.decode(byteArrayOf(), 25), eventState)
        SpanHelper.dispatchEvent(byteArrayOf(), 73, EventBroadcaster, params)
    }

    fun sendCustomEvent(categoryName: String, actionName: String) {
        // Starts from an empty ArrayMap instead of SpanHelper.newParams, so the map holds no more
        // than the two entries put below.
        val params = ArrayMap<String, String>()
        params.put(oooOOo0.oo0ooO0(byteArrayOf(), 139), categoryName)
        params.put(oooOOo0.oo0ooO0(byteArrayOf(), 100), actionName)
        SpanHelper.dispatchEvent(byteArrayOf(), 92, EventBroadcaster, params)
    }

    fun sendDetailedEvent(eventTag: String, detailMessage: String) {
        val params = SpanHelper.newParams(byteArrayOf(), 210, detailMessage)
        params.put(Base64Decoder.decode(byteArrayOf(), 236), eventTag)
        params.put(Base64Decoder.decode(byteArrayOf(), 1), detailMessage)
        SpanHelper.postEvent(byteArrayOf(), 245, EventBroadcaster, params)
    }

    fun sendTimedEvent(eventKey: String, eventValue: String) {
        val params = ArrayMap<String, String>()
        // If both decoded keys came out equal, eventValue would overwrite eventKey in the map.
        params.put(oooOOo0.oo0ooO0(byteArrayOf(), 190), eventKey)
        params.put(Base64Decoder.decode(byteArrayOf(), 215), eventValue)
        SpanHelper.dispatchEvent(byteArrayOf(), 208, EventBroadcaster, params)
    }
}
