/*
 * Pairs an optional Playlist with an integer score that defaults to 100, and compares rankings by
 * both values.
 */
package app.media.model

import app.common.format.builder.ToStringHelper
import StringDecryptor.StringDecryptor.StringDecoder
import app.util.cipher.StringCipher

class Ranking(
    var score: Int = 100,
    var item: Playlist? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Ranking) return false

        if (score != other.score) return false
        if (item != other.item) return false

        return true
    }

    /**
     * For score 5 and no item, the hash is 31 * 5 + 0 = 155.
     */
    override fun hashCode(): Int {
        var result = score

        result = 31 * result + (item?.hashCode() ?: 0)

        return result
    }

    /**
     * Lists score and then item, where the item prints through its own toString.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringCipher.decode(byteArrayOf(), 29)).append(score)
            .append(StringDecoder.decode(byteArrayOf(), 192)).append(item)
        return ToStringHelper.appendDecodedAndBuild(byteArrayOf(-84), 133, builder)
    }
}
