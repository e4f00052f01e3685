/*
 * Identifies a scene by its name plus optional source and target ViewFactory objects, and also
 * carries a mutable HostListener.
 */
package app.model

import app.ad.host.api.HostListener
import app.ui.card.adapter.ViewFactory
import app.text.codec.bytes.core.ByteStrings
import StringDecryptor.StringDecryptor.StringDecoder
import app.codec.base64.Base64Decoder

class SceneParams(
    @JvmField
    val name: String,
    @JvmField
    val source: ViewFactory?,
    @JvmField
    val target: ViewFactory?
) {
    @JvmField
    var config: HostListener? = null

    /**
     * config is left out of equality, so two instances that differ only in listener are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SceneParams) return false
        if (name != other.name) return false
        if (source != other.source) return false
        if (target != other.target) return false

        return true
    }

    /**
     * Uses the same three fields as equals, with 0 for a null factory, so changing config does not
     * move an instance within a hash set or map.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (target?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Only the identifying fields are printed, each after a decoded label, and config is
        // omitted.
        return Base64Decoder.decodeAndDecrypt(byteArrayOf(), 93) + name +
            StringDecoder.decode(byteArrayOf(), 153) + source +
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 220) + target + ")"
    }
}
