/*
 * Holds the settings of one ad slot: its id, an optional lifecycle owner and fallback view
 * factory, an expiry time and a priority. It also carries mutable fields for weight, retries,
 * mode, source and eCPM, plus an optional string map filled through putParam. Equality and hashing
 * use only the five constructor values, so two slots with the same settings compare equal even
 * when their later-set fields differ.
 */
package ad.request.param

import app.codec.base64.Base64Decoder
import app.ui.card.adapter.ViewFactory
import com.vellafen.api.biz.ad.entity.ad.AdSource
import StringDecryptor.StringDecryptor.StringDecoder
import androidx.lifecycle.LifecycleOwner

class AdSlot(
    val slotId: String,
    var callback: LifecycleOwner? = null,
    var fallback: ViewFactory? = null,
    var expireTime: Long = 0,
    var priority: Int = 0
) {
    var parent: ViewFactory? = null
    var weight: Int = 0
    var retryCount: Int = 0
    var mode: Int = 0
    var source: AdSource = AdSource.UNKNOWN
    var ecpm: Int = 0

    /**
     * Stays null until the first putParam call creates it. Each call writes the key and the value
     * under two fixed decoded labels, so a later call replaces the pair stored before.
     */
    var params: HashMap<String, String>? = null
    fun putParam(key: String, value: String) {
        if (params == null) {
            params = HashMap()
        }
        params?.put(Base64Decoder.decode(byteArrayOf(), 75), key)
        params?.put(Base64Decoder.decode(byteArrayOf(), 231), value)
    }

    override fun toString(): String {
        // Prints only whether callback and fallback are set, not the objects, and leaves out
        // parent, weight, retryCount, ecpm and params.
        return StringDecoder.decode(byteArrayOf(), 108) + slotId +
                Base64Decoder.decode(byteArrayOf(), 145) + (callback != null) +
                StringDecoder.decode(byteArrayOf(), 81) + (fallback != null) +
                StringDecoder.decode(byteArrayOf(), 26) + expireTime +
                Base64Decoder.decode(byteArrayOf(), 207) + priority +
                StringDecoder.decode(byteArrayOf(), 229) + source +
                StringDecoder.decode(byteArrayOf(), 24) + mode + ")"
    }

    /**
     * Changing callback, fallback, expireTime or priority after a slot is put in a hash-based
     * collection changes its hash, because hashCode mixes these same fields with the usual
     * multiply-by-31 steps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdSlot) return false

        if (slotId != other.slotId) return false
        if (callback != other.callback) return false
        if (fallback != other.fallback) return false
        if (expireTime != other.expireTime) return false
        if (priority != other.priority) return false

        return true
    }

    override fun hashCode(): Int {
        var result = slotId.hashCode()
        result = 31 * result + (callback?.hashCode() ?: 0)
        result = 31 * result + (fallback?.hashCode() ?: 0)
        result = 31 * result + expireTime.hashCode()
        result = 31 * result + priority
        return result
    }
}
