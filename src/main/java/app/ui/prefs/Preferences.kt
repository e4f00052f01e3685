/*
 * Keeps one lazily created, process-wide map from string keys to string values. putValue() stores
 * a pair under the instance lock and logs the whole map. findWithPrefix() reports its answer only
 * through the callback, passing either a found value or an empty string.
 */
package app.ui.prefs

import app.codec.base64.Base64Decoder
import app.base.log.ErrorLogger
import StringDecryptor.StringDecryptor.StringDecoder
import kotlin.LazyThreadSafetyMode

class Preferences {

    private val values = HashMap<String, String>()

    // Returns the shared instance, not necessarily this one.
    @Synchronized
    fun putValue(key: String, value: String): Preferences {
        values.put(key, value)
        ErrorLogger.scopedLog(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 76))
            .log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 10) + values)
        return getInstance()
    }

    // Passes the value of the first key that the given string starts with,
    // or an empty string, to the callback.
    fun findWithPrefix(prefix: String, callback: (String) -> Unit) {
        // HashMap iteration order is unspecified, so when several keys match, which one wins is
        // not fixed.
        for (key in values.keys) {
            // A key matches when it is a prefix of the argument, e.g. key "ab" matches argument
            // "abc".
            if (prefix.startsWith(key)) {
                val result = values[key] ?: ""
                if (result.isNotEmpty()) {
                    ErrorLogger.scopedLog(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 76))
                        .log(prefix + StringDecoder.decode(byteArrayOf(), 128) + result)
                    callback.invoke(result)
                    return
                }
                // A matching key with an empty value ends the search, so the empty-string callback
                // runs even if another key would match.
                break
            }
        }
        ErrorLogger.scopedLog(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 76))
            .warn(prefix + StringDecoder.decode(byteArrayOf(), 239))
        callback.invoke("")
    }

    fun get(key: String): Any? = values[key]

    companion object {
        @get:JvmName("instanceOrNull")
        val instance: Preferences? get() = getInstance()

        /**
         * Built once under a lock; both instance and getInstance() return it.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Preferences() }

        fun getInstance(): Preferences = instanceLazy.value
    }
}
