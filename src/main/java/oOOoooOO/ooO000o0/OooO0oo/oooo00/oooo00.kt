// Stand-in for the code's hidden strings, with the plain calls outlined beside them done for real: bytes are read as they stand, keys are ignored.
package oOOoooOO.ooO000o0.OooO0oo.oooo00

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ads.cache.EventBroadcaster
import app.analytics.tracker.EventTracker

object oooo00 {
    fun O0o0o(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()

    fun ooO00oO0(bytes: ByteArray, key: Int, builder: StringBuilder, value: String): String = builder.append(String(bytes)).append(value).toString()

    fun o0Oo0oO0(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()

    fun o0OOOoO0(text: Any?): StringBuilder = StringBuilder().append(text)

    fun oo00oOO0(bytes: ByteArray, key: Int, value: Any?): HashMap<String, Any?> = hashMapOf(String(bytes) to value)

    fun oO0OOOO(bytes: ByteArray, key: Int, broadcaster: EventBroadcaster, params: Map<String, *>) =
        broadcaster.dispatch(String(bytes), params.mapValues { it.value?.toString().orEmpty() })

    // Works on the view directly; the hidden name is not decoded.
    fun O00ooo0O(bytes: ByteArray, key: Int, view: RecyclerView): RecyclerView.Adapter<*>? = view.adapter

    fun ooOoO00O(bytes: ByteArray, key: Int, view: RecyclerView): RecyclerView.Adapter<*>? = view.adapter

    // A permission answer read as granted only when it is true; the hidden name is not decoded.
    fun O000OOO(bytes: ByteArray, key: Int, granted: Boolean): Boolean = granted

    @Suppress("DEPRECATION")
    fun ooOoo0Oo(bytes: ByteArray, key: Int, view: View, flags: Int) {
        view.systemUiVisibility = flags
    }

    fun oOoOoO00(bytes: ByteArray, key: Int, tracker: EventTracker, params: Map<String, String>) =
        params.values.forEach { tracker.sendEventWithValue(String(bytes), it) }
}
