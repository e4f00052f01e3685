/*
 * Carries one entry's descriptive fields, mostly nullable, with equality and hashing over all ten
 * properties. Its toString lists every field and then passes the text through SpanHelper.build.
 */
package model.entry

import app.codec.base64.Base64Decoder
import StringDecryptor.StringDecryptor.StringDecoder
import app.text.SpanHelper

/**
 * id defaults to 0, code to an empty string, and extra to a decoded value computed on each
 * construction. label, description, version, level, tag, mode and flags have no defaults and must
 * always be passed.
 */
class Detail(
    val id: Long? = 0,
    val label: String?,
    val description: String?,
    val version: Int?,
    val level: Int?,
    val tag: String?,
    var mode: String?,
    var extra: String? = StringDecoder.decode(byteArrayOf(), 250),
    val flags: Int?,
    val code: String? = ""
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Detail) return false

        return id == other.id && label == other.label && description == other.description &&
                version == other.version && level == other.level && tag == other.tag &&
                mode == other.mode && extra == other.extra && flags == other.flags && code == other.code
    }

    override fun hashCode(): Int {
        // Null-safe hashCode gives 0 for a null field, so a Detail with every field null hashes to
        // 0 through the 31-multiplier fold.
        var bytes = id.hashCode()
        bytes = 31 * bytes + label.hashCode()
        bytes = 31 * bytes + description.hashCode()
        bytes = 31 * bytes + version.hashCode()
        bytes = 31 * bytes + level.hashCode()
        bytes = 31 * bytes + tag.hashCode()
        bytes = 31 * bytes + mode.hashCode()
        bytes = 31 * bytes + extra.hashCode()
        bytes = 31 * bytes + flags.hashCode()
        bytes = 31 * bytes + code.hashCode()
        return bytes
    }

    override fun toString(): String {
        val buffer = StringBuilder()
        buffer.append(StringDecoder.decode(byteArrayOf(), 2)).append(id)
            .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 165)).append(label)
            .append(StringDecoder.decode(byteArrayOf(), 204)).append(description)
            .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 179)).append(version)
            .append(StringDecoder.decode(byteArrayOf(), 91)).append(level)
            .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 210)).append(tag)
            .append(StringDecoder.decode(byteArrayOf(), 13)).append(mode)
            .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 178)).append(extra)
            .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 169)).append(flags)
            .append(StringDecoder.decode(byteArrayOf(), 60)).append(code)
        return SpanHelper.build(byteArrayOf(108), 69, buffer)
    }
}
