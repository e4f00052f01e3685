/*
 * Immutable key and value record with an optional list of entries typed through the HttpUtils
 * import alias.
 */
package app.media.config

import app.codec.base64.Base64Decoder
import app.codec.suffix.SuffixDecoder
import StringDecryptor.StringDecryptor.StringDecoder
import app.media.config.NamedCallback as HttpUtils

class TaskData(val key: String, val value: String, val entries: List<HttpUtils>?) {

	override fun equals(other: Any?): Boolean {
		// List equality compares elements in order, so the same entries in another order make two
		// records unequal.
		return this === other || other is TaskData && key == other.key && value == other.value && entries == other.entries
	}

	override fun hashCode(): Int {
		var result = key.hashCode()
		result = 31 * result + value.hashCode()
		// A null list adds 0, while an empty list adds 1 under the List hash contract.
		result = 31 * result + (entries?.hashCode() ?: 0)
		return result
	}

	/**
	 * Concatenates decoded text with key, value and entries, then passes the builder to
	 * buildWithTail.
	 */
	override fun toString(): String = SuffixDecoder.buildWithTail(byteArrayOf(), 218, StringBuilder().append(Base64Decoder.decode(byteArrayOf(), 101)).append(key).append(StringDecoder.decode(byteArrayOf(), 157)).append(value).append(StringDecoder.decode(byteArrayOf(), 139)).append(entries))
}
