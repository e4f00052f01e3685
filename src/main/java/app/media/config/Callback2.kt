/*
 * Value record of a name, a label and up to three optional IntPair values, with equality, hashing
 * and text all built from the five fields.
 */
package app.media.config

import app.codec.base64.Base64Decoder
import app.codec.suffix.SuffixDecoder
import StringDecryptor.StringDecryptor.StringDecoder

class Callback2(val name: String, val label: String, val first: IntPair?, val second: IntPair?, val third: IntPair?) {

	override fun equals(other: Any?): Boolean {
		// Equal only when all five fields match; a null slot matches only another null in the same
		// slot.
		return this === other || other is Callback2 && name == other.name && label == other.label && first == other.first && second == other.second && third == other.third
	}

	override fun hashCode(): Int {
		// Folds the fields in declaration order with the multiplier 31; a null slot adds 0 before
		// the next multiplication.
		var result = name.hashCode()
		result = 31 * result + label.hashCode()
		result = 31 * result + (first?.hashCode() ?: 0)
		result = 31 * result + (second?.hashCode() ?: 0)
		result = 31 * result + (third?.hashCode() ?: 0)
		return result
	}

	/**
	 * Interleaves decoded separator text with the five fields in declaration order, then hands the
	 * builder to buildWithSuffix.
	 */
	override fun toString(): String = SuffixDecoder.buildWithSuffix(byteArrayOf(-45), 250, StringBuilder().append(Base64Decoder.decode(byteArrayOf(), 158)).append(name).append(StringDecoder.decode(byteArrayOf(), 37)).append(label).append(StringDecoder.decode(byteArrayOf(), 209)).append(first).append(Base64Decoder.decode(byteArrayOf(), 214)).append(second).append(StringDecoder.decode(byteArrayOf(), 62)).append(third))
}
