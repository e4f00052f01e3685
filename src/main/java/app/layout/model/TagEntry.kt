/*
 * Holds a nullable label and count with an enabled flag and an optional hint, and compares and
 * hashes all four.
 */
package app.layout.model

import StringDecryptor.StringDecryptor.StringDecoder
import app.text.SpanHelper

class TagEntry (
    var label: String?,
    var count: Int? = 0,
    var enabled: Boolean = false,
    hint: String? = null,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TagEntry) return false
            return label == other.label &&
                    count == other.count &&
                    enabled == other.enabled &&
                    hint == other.hint
        }

        override fun hashCode(): Int {
            // A null label or count hashes to 0, the same as count 0. Equals still tells null from
            // 0, so the two collide only in the hash.
            var result = label?.hashCode() ?: 0
            result = 31 * result + (count?.hashCode() ?: 0)
            result = 31 * result + (if (enabled) 1 else 0)
            result = 31 * result + (hint?.hashCode() ?: 0)
            return result
        }

        /**
         * Hint is a plain constructor parameter assigned to this mutable property, which equals,
         * hashCode and toString read.
         */
        var hint: String? = hint
        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 35)).append(label)
                .append(StringDecoder.decode(byteArrayOf(), 130)).append(count)
                .append(StringDecoder.decode(byteArrayOf(), 164)).append(enabled)
                .append(StringDecoder.decode(byteArrayOf(), 40)).append(hint)
            return SpanHelper.buildWithSuffix(byteArrayOf(0), 41, builder)
        }


    }
