/*
 * Identifies an ad item by its name and payload; equals and hashCode use only these two fields and
 * leave out the mutable callback, so changing callback doesn't move a key in a set or map.
 */
package app.ui.model

import app.ad.host.api.HostListener
import app.ui.card.adapter.ViewFactory
import app.codec.builder.DecodingStringBuilder
import app.codec.bytes.string.decode.ByteStringDecoder
import StringDecryptor.StringDecryptor.StringDecoder

//广告item key
class ItemKey(
    val name: String,//广告源唯一键名
    val payload: ViewFactory? = null//实际加载的广告
) {
    //临时加载广告源的回掉
    var callback: HostListener? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemKey) return false

        if (name != other.name) return false
        if (payload != other.payload) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // A null payload contributes 0 here through Kotlin's nullable hashCode extension.
        result = 31 * result + payload.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 17)).append(name)
            .append(ByteStringDecoder.decode(byteArrayOf(), 28)).append(payload)
        return DecodingStringBuilder.appendDecoded(byteArrayOf(-65), 150, builder)
    }

}
