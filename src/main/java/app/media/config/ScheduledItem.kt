/*
 * Value record for a named, timestamped entry with two mutable flags and an optional list of
 * ResponseBody2. Equality and hashing cover all five fields, so changing enabled, flagged or items
 * while it sits in a hashed set or map changes its hash.
 */
package app.media.config

import app.codec.base64.Base64Decoder
import app.codec.suffix.SuffixDecoder
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * JvmOverloads adds a Java constructor without items, which then stays null.
 */
class ScheduledItem @JvmOverloads constructor(val name: String, val timestamp: Long, var enabled: Boolean, var flagged: Boolean, var items: List<ResponseBody2>? = null) {

	override fun equals(other: Any?): Boolean {
		return this === other || other is ScheduledItem && name == other.name && timestamp == other.timestamp && enabled == other.enabled && flagged == other.flagged && items == other.items
	}

	override fun hashCode(): Int {
		var result = name.hashCode()
		result = 31 * result + timestamp.hashCode()
		// Booleans fold in as 1 or 0; enabled true and flagged false add 1, then 0.
		result = 31 * result + (if (enabled) 1 else 0)
		result = 31 * result + (if (flagged) 1 else 0)
		result = 31 * result + (items?.hashCode() ?: 0)
		return result
	}

	/**
	 * Joins decoded labels with the five fields in order and hands the builder to buildWithTail.
	 */
	override fun toString(): String = SuffixDecoder.buildWithTail(byteArrayOf(), 231, StringBuilder().append(Base64Decoder.decode(byteArrayOf(), 83)).append(name).append(StringDecoder.decode(byteArrayOf(), 70)).append(timestamp).append(StringDecoder.decode(byteArrayOf(), 71)).append(enabled).append(Base64Decoder.decode(byteArrayOf(), 201)).append(flagged).append(Base64Decoder.decode(byteArrayOf(), 112)).append(items))
}
