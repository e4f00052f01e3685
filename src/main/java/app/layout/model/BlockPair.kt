/*
 * Pairs one Metrics with one TimedPoint as a value object. Equality, hash and text form all come
 * from these two fields, so two pairs match only when both parts match under their own equals.
 */
package app.layout.model

import app.codec.base64.Base64Decoder
import StringDecryptor.StringDecryptor.StringDecoder
import app.text.SpanHelper

class BlockPair (
    val metrics: Metrics,
    val point: TimedPoint
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BlockPair) return false
            return metrics == other.metrics &&
                    point == other.point
        }

        override fun hashCode(): Int {
            var result = metrics.hashCode()
            result = 31 * result + point.hashCode()
            return result
        }

        override fun toString(): String {
            // Decoded labels precede each field, and SpanHelper.buildWithClosing turns the builder
            // into the returned string.
            val builder = StringBuilder()
                .append(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 169)).append(metrics)
                .append(StringDecoder.decode(byteArrayOf(), 83)).append(point)
            return SpanHelper.buildWithClosing(byteArrayOf(), 98, builder)
        }
    }
