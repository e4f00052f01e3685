/*
 * Describes one laid-out block: its origin, its leading and trailing phrases, a title, and two
 * lists of TagEntry and Label items. Equality, hash and text form each cover all seven fields, so
 * block equality rests on the equality of Phrase, TagEntry and Label beneath it.
 */
package app.layout.model

import app.phrase.model.entity.Phrase
import app.codec.base64.Base64Decoder
import StringDecryptor.StringDecryptor.StringDecoder
import app.text.SpanHelper

class LayoutBlock(
    val originX: Int,
    val originY: Int,
    val leading: Phrase,
    val trailing: Phrase,
    val title: String,
    val entries: List<TagEntry>,
    val items: List<Label>
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayoutBlock) return false
        return originX == other.originX &&
                originY == other.originY &&
                leading == other.leading &&
                trailing == other.trailing &&
                title == other.title &&
                entries == other.entries &&
                items == other.items
    }

    override fun hashCode(): Int {
        // Fields fold in declaration order with multiplier 31. For example, origin (1, 2) gives
        // 31*1+2 = 33 before the phrases are mixed in.
        var result = originX
        result = 31 * result + originY
        result = 31 * result + leading.hashCode()
        result = 31 * result + trailing.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + entries.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        // Each decoded label precedes its field, and SpanHelper.buildWithSuffix receives a
        // one-byte array along with the builder to produce the final string.
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 137)).append(originX)
            .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 115)).append(originY)
            .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 76)).append(leading)
            .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 151)).append(trailing)
            .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 174)).append(title)
            .append(StringDecoder.decode(byteArrayOf(), 27)).append(entries)
            .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 118)).append(items)
        return SpanHelper.buildWithSuffix(byteArrayOf(-108), 189, builder)
    }
}
