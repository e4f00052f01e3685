/*
 * Holds a text string with a mutable priority and bold flag, and compares, hashes and prints all
 * three fields.
 */
package app.layout.model

import app.codec.base64.Base64Decoder
import app.text.SpanHelper

class Label (
    var priority: Int = 0,
    val text: String,
    var bold: Boolean = false
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Label) return false
            return priority == other.priority &&
                    text == other.text &&
                    bold == other.bold
        }

        override fun hashCode(): Int {
            // Example: priority 2, text hash h and bold true give 31*(31*2+h)+1. Priority and bold
            // are var, so changing them alters the hash; leave them unchanged while the label sits
            // in a hash set or map.
            var result = priority
            result = 31 * result + text.hashCode()
            result = 31 * result + (if (bold) 1 else 0)
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 179)).append(priority)
                .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 181)).append(text)
                .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 213)).append(bold)
            return SpanHelper.buildWithClosing(byteArrayOf(), 12, builder)
        }

    }
