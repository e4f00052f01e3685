/*
 * Describes one list entry by id and type, plus timestamp, sortOrder and extra, which default to
 * zero and can change after creation.
 */
package wifi.list.model

import StringDecryptor.StringDecryptor.StringDecoder
import app.util.cipher.StringCipher
import protect.strings.format.impl.StringFormat

/**
 * The generated equals and hashCode include the var fields, so changing one changes how the item
 * compares and hashes.
 */
data class ListItem(
    val itemId: Int,
    val type: Int,
    var timestamp: Long = 0,
    var sortOrder: Int = 0,
    var extra: Int = 0
) {
    /**
     * Pairs a decoded label with each of the five fields in declaration order.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringCipher.decode(byteArrayOf(), 88)).append(itemId)
            .append(StringCipher.decode(byteArrayOf(), 195)).append(type)
            .append(StringDecoder.decode(byteArrayOf(), 212)).append(timestamp)
            .append(StringCipher.decode(byteArrayOf(), 110)).append(sortOrder)
            .append(StringCipher.decode(byteArrayOf(), 122)).append(extra)
        return StringFormat.appendSuffix(byteArrayOf(-43), 252, builder)
    }
}
