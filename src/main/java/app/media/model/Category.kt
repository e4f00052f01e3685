/*
 * Holds one category record: a type code, a name and description, an optional icon, a timestamp,
 * an optional StringPair, an optional list of MediaItem children and a priority. Type defaults to
 * 1 and priority to -1. Equality and hashing cover all eight constructor properties, while
 * toString shows only some of them.
 */
package app.media.model

import android.graphics.drawable.Drawable
import StringDecryptor.StringDecryptor.StringDecoder
import app.util.cipher.StringCipher

class Category(
    var type: Int? = 1,
    var name: String = String(),
    var description: String = String(),
    var icon: Drawable? = null,
    var timestamp: Long = 0L,
    var info: StringPair? = null,
    var children: MutableList<MediaItem>? = null,
    var priority: Int = -1
) {
    /**
     * Writes type, name, description and timestamp, each after a decoded label, then the child
     * count; icon, info and priority are left out.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringCipher.decode(byteArrayOf(), 233))
            .append(type)
            .append(StringCipher.decode(byteArrayOf(), 230)).append(name)
            .append(StringDecoder.decode(byteArrayOf(), 101)).append(description)
            .append(StringDecoder.decode(byteArrayOf(), 61)).append(timestamp)
            .append(StringDecoder.decode(byteArrayOf(), 218))
        // A null children list prints as "null", not as 0.
        return builder.append(children?.size).toString()
    }

    /**
     * Compares every property in turn, and children are compared by list contents under the List
     * equality contract.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Category) return false

        if (type != other.type) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (icon != other.icon) return false
        if (timestamp != other.timestamp) return false
        if (info != other.info) return false
        if (children != other.children) return false
        if (priority != other.priority) return false

        return true
    }

    /**
     * Folds the same eight properties that equals checks, using multiplier 31, so equal objects
     * get equal hashes; a null type, icon, info or children adds 0.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (info?.hashCode() ?: 0)
        result = 31 * result + (children?.hashCode() ?: 0)
        result = 31 * result + priority
        return result
    }
}
