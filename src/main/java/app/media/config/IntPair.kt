/*
 * Immutable pair of Ints compared by value.
 */
package app.media.config

import app.codec.base64.Base64Decoder
import app.codec.suffix.SuffixDecoder

class IntPair(val first: Int, val second: Int) {

	override fun equals(other: Any?): Boolean {
		return this === other || other is IntPair && first == other.first && second == other.second
	}

	/**
	 * For IntPair(2, 3) this gives 31*2+3 = 65; (1, 0) and (0, 31) both give 31, and equals tells
	 * them apart.
	 */
	override fun hashCode(): Int = 31 * first + second

	override fun toString(): String = SuffixDecoder.buildWithSuffix(byteArrayOf(-105), 190, StringBuilder().append(Base64Decoder.decode(byteArrayOf(), 215)).append(first).append(Base64Decoder.decode(byteArrayOf(), 186)).append(second))
}
