/*
 * Records a size as width, height and depth, together with a capacity and a creation time in
 * milliseconds, and compares and hashes all five values.
 */
package app.layout.model

import app.codec.base64.Base64Decoder
import StringDecryptor.StringDecryptor.StringDecoder
import app.text.SpanHelper
import java.util.Date

class Metrics (
    val timeMillis: Long = Date().time,
    val capacity: Int = 50,
    var width:Int = 0,
    var height:Int = 0,
    var depth:Int = 0
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Metrics) return false
            return timeMillis == other.timeMillis &&
                    capacity == other.capacity &&
                    width == other.width &&
                    height == other.height &&
                    depth == other.depth
        }

        override fun hashCode(): Int {
            // Long.hashCode folds the high 32 bits into the low ones, so the hash keeps both
            // halves of timeMillis before capacity and the dimensions are mixed in.
            var result = timeMillis.hashCode()
            result = 31 * result + capacity
            result = 31 * result + width
            result = 31 * result + height
            result = 31 * result + depth
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 191)).append(timeMillis)
                .append(StringDecoder.decode(byteArrayOf(), 10)).append(capacity)
                .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 139)).append(width)
                .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 96)).append(height)
                .append(StringDecoder.decode(byteArrayOf(), 45)).append(depth)
            return SpanHelper.buildWithSuffix(byteArrayOf(-68), 149, builder)
        }

    }
