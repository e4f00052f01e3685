/*
 * Persists two values for PhraseState as Gson JSON strings in the MMKV store that KeyValueStore
 * exposes, each under its own key. The getters hand back a default-constructed object when nothing
 * is stored or the JSON fails to parse, so callers never receive null. setNext also stores one
 * derived number, and reset replaces the stored Metrics when its timestamp's formatted date no
 * longer matches the one formatted for the current time.
 */
package app.phrase.model.impl

import android.util.Log
import app.phrase.model.api.PhraseState
import app.storage5.KeyValueStore
import app.sync.overlay.DateUtils
import app.layout.model.Metrics
import app.layout.model.TimedPoint
import StringDecryptor.StringDecryptor.StringDecoder
import app.text.SpanHelper
import com.google.gson.Gson
import java.util.Date
import oo0o00O0.oO0oOOoO.oooOOo0

class SettingsStore : PhraseState {

    companion object {
        init {
            // Decoded once when the class is loaded; the result is not used.
            StringDecoder.decode(byteArrayOf(), 76)
        }
    }

    override fun getCurrent(): TimedPoint {
        val encoded = KeyValueStore.getInstance().mmkv.decodeString(StringDecoder.decode(byteArrayOf(), 35), "")
        // A parse failure is printed and turned into null here, so it falls through to the default
        // below.
        val parsed = if (encoded != null) {
            try {
                Gson().fromJson(encoded, TimedPoint::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        // Both a missing value and a parse failure end in a fresh TimedPoint().
        return parsed ?: TimedPoint()
    }

    override fun getNext(): Metrics {
        val encoded = KeyValueStore.getInstance().mmkv.decodeString(oooOOo0.oo0ooO0(byteArrayOf(), 82), "")
        val parsed = if (encoded != null) {
            try {
                Gson().fromJson(encoded, Metrics::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        // Same fallback as getCurrent: a fresh Metrics() is returned instead of null.
        return parsed ?: Metrics()
    }

    override fun setCurrent(point: TimedPoint) {
        KeyValueStore.getInstance().mmkv.encode(StringDecoder.decode(byteArrayOf(), 134), Gson().toJson(point))
    }

    override fun setNext(metrics: Metrics) {
        KeyValueStore.getInstance().mmkv.encode(StringDecoder.decode(byteArrayOf(), 86), Gson().toJson(metrics))
        // Stores capacity minus width under a separate key: capacity 10 and width 3 store 7.
        KeyValueStore.getInstance().mmkv.encode(StringDecoder.decode(byteArrayOf(), 139), metrics.capacity - metrics.width)
    }

    override fun reset() {
        val next = getNext()
        // This uses getNext(), so when nothing is stored, timeMillis comes from a default
        // Metrics().
        val lastDate = DateUtils.formatDate(Date(next.timeMillis), StringDecoder.decode(byteArrayOf(), 25))
        val today = DateUtils.formatDate(Date(), StringDecoder.decode(byteArrayOf(), 162))
        val tag = oooOOo0.oo0ooO0(byteArrayOf(), 203)
        val builder = StringBuilder()
        SpanHelper.appendDecoded(byteArrayOf(), 190, builder, lastDate)
        Log.i(
            tag,
            builder.append(StringDecoder.decode(byteArrayOf(), 249)).append(today).toString()
        )
        // When the two formatted strings differ, a fresh Metrics() is stored through setNext,
        // which also rewrites the derived value.
        if (!(lastDate == today)) {
            Log.i(
                oooOOo0.oo0ooO0(byteArrayOf(), 198),
                StringDecoder.decode(byteArrayOf(), 177)
            )
            setNext(Metrics())
        }
    }
}
