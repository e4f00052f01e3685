/*
 * Holds an Int type and index, a name, a label and an optional Category, with equality and hashing
 * over all five. toString interleaves StringDecoder output with the field values and lets
 * SpanHelper finish the text.
 */
package app.cleanup.model

import StringDecryptor.StringDecryptor.StringDecoder
import app.media.model.Category
import app.text.SpanHelper

/**
 * type is a constructor property set directly, unlike the other four, which the init block copies
 * over their field initializers.
 */
class RecommendItem(
    var type: Int = 0,
    index: Int = 0,
    name: String = "",
    label: String = "",
    extra: @JvmSuppressWildcards Category? = null
) {
    var index = 0
    var name = ""
    var label = ""
    var extra: Category? = null
    
    init {
        this.index = index
        this.name = name
        this.label = label
        this.extra = extra
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendItem) return false
        return type == other.type &&
                index == other.index &&
                name == other.name &&
                label == other.label &&
                extra == other.extra
    }
    
    /**
     * Fields are folded in declaration order with factor 31, so swapping the name and label values
     * changes the hash; a null extra contributes 0.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + type.hashCode()
        result = 31 * result + index.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + extra.hashCode()
        return result
    }
    
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 21)).append(type)
            .append(StringDecoder.decode(byteArrayOf(), 40))
            .append(index).append(StringDecoder.decode(byteArrayOf(), 166))
            .append(name).append(StringDecoder.decode(byteArrayOf(), 21)).append(label)
            .append(StringDecoder.decode(byteArrayOf(), 191))
            .append(extra)
        return SpanHelper.finishString(byteArrayOf(-95), 136, builder)
    }
}
