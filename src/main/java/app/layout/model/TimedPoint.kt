/*
 * Stores an x and y offset with a timestamp that defaults to the current time, and compares,
 * hashes and prints all three.
 */
package app.layout.model

import app.codec.base64.Base64Decoder
import StringDecryptor.StringDecryptor.StringDecoder
import app.text.SpanHelper

class TimedPoint (
    var offsetX: Int = 0,
    var offsetY: Int = 0,
    var timeMillis: Long = System.currentTimeMillis(),
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TimedPoint) return false
            return offsetX == other.offsetX &&
                    offsetY == other.offsetY &&
                    timeMillis == other.timeMillis
        }

        override fun hashCode(): Int {
            // Example: offsets (1, 2) at time 0 give 31*1+2 = 33, then 31*33+0 = 1023. All three
            // fields are var, so mutating any one of them changes the hash.
            var result = offsetX
            result = 31 * result + offsetY
            result = 31 * result + timeMillis.hashCode()
            return result
        }

        override fun toString(): String {
            // Decoded labels precede each field before SpanHelper closes the text.
            val builder = StringBuilder()
                .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 144)).append(offsetX)
                .append(StringDecoder.decode(byteArrayOf(), 255)).append(offsetY)
                .append(StringDecoder.decode(byteArrayOf(), 81)).append(timeMillis)
            return SpanHelper.buildWithClosing(byteArrayOf(), 30, builder)
        }
    }
