// Stand-in for the code's hidden strings: it decodes nothing; bytes are read as they stand and keys are ignored.
package app.core.event.broadcast.util

import app.ads.cache.EventBroadcaster

object BroadcastUtils {
    @JvmStatic
    fun sendEvent(bytes: ByteArray, key: Int, type: Any?, params: Map<String, *>) {
        EventBroadcaster.dispatch(String(bytes, Charsets.UTF_8), params.mapValues { it.value?.toString().orEmpty() })
    }
}
