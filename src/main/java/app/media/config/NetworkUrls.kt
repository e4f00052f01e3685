/*
 * Gson target holding one URL per connection type, keyed by the JSON names below. Only the wifi
 * URL is readable from outside, and the other three feed equality, hashing and text.
 */
package app.media.config

import app.codec.base64.Base64Decoder
import app.codec.suffix.SuffixDecoder
import com.google.gson.annotations.SerializedName

class NetworkUrls {

	@SerializedName("wifi_url")
	var urlWifi: String? = null
		/**
		 * Outside code can read but not assign it; Gson fills the backing field directly.
		 */
		private set

	@SerializedName("3g_url")
	private var url3g: String? = null

	@SerializedName("4g_url")
	private var url4g: String? = null

	@SerializedName("5g_url")
	private var url5g: String? = null

	override fun equals(other: Any?): Boolean {
		return this === other || other is NetworkUrls && urlWifi == other.urlWifi && url3g == other.url3g && url4g == other.url4g && url5g == other.url5g
	}

	override fun hashCode(): Int {
		// Kotlin's nullable hashCode returns 0 for a null URL, so unset fields hash without error.
		var result = urlWifi.hashCode()
		result = 31 * result + url3g.hashCode()
		result = 31 * result + url4g.hashCode()
		result = 31 * result + url5g.hashCode()
		return result
	}

	/**
	 * Builds text from decoded separators and all four URLs in field order.
	 */
	override fun toString(): String = SuffixDecoder.buildWithSuffix(byteArrayOf(15), 38, StringBuilder().append(Base64Decoder.decode(byteArrayOf(), 98)).append(urlWifi).append(Base64Decoder.decode(byteArrayOf(), 249)).append(url3g).append(Base64Decoder.decode(byteArrayOf(), 141)).append(url4g).append(Base64Decoder.decode(byteArrayOf(), 82)).append(url5g))

	companion object
}
