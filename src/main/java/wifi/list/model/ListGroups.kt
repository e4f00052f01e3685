/*
 * Holds three mutable ListItem groups. The fields are var, so a whole group can be swapped as well
 * as edited in place.
 */
package wifi.list.model

import StringDecryptor.StringDecryptor.StringDecoder
import protect.strings.format.impl.StringFormat

/**
 * 列表分组数据
 */
data class ListGroups(
    var primaryItems: MutableList<ListItem>,
    var secondaryItems: MutableList<ListItem>,
    var extraItems: MutableList<ListItem>
) {
    /**
     * Builds text from a decoded label and then the list for each group in order, ending with a
     * suffix from StringFormat.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 167)).append(primaryItems)
            .append(StringDecoder.decode(byteArrayOf(), 16)).append(secondaryItems)
            .append(StringDecoder.decode(byteArrayOf(), 207)).append(extraItems)
        return StringFormat.appendSuffix(byteArrayOf(-95), 136, builder)
    }

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 172)
    }
}
