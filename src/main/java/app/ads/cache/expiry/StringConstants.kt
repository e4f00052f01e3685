/*
 * Builds two string constants in the companion's static initializer by undoing a byte chain, then
 * calls the Base64 and decryptor helpers with fixed arguments and stores the result of begin in a
 * flag. Kotlin runs companion initializers in textual order, so STRING_A and STRING_B are assigned
 * before begin is evaluated.
 */
package app.ads.cache.expiry

import app.codec.base64.Base64Decoder
import app.crypto.StringDecryptor

internal interface StringConstants {
	companion object Constants {
		@JvmField
		val STRING_A: String

		@JvmField
		val STRING_B: String

		init {
			// Each byte is XOR-chained with the one before it; the first one uses a fixed key.
			val first = byteArrayOf()
			// Walking from the top index down means each byte is combined with its neighbour
			// before that neighbour changes, so every step uses the stored value, not one already
			// unchained.
			for (index in 6 downTo 1) {
				first[index] = (first[index].toInt() xor first[index - 1].toInt()).toByte()
			}
			// Index 0 has no predecessor, so it is restored with a constant instead.
			first[0] = (first[0].toInt() xor 250).toByte()
			STRING_A = String(first, Charsets.UTF_8)
			val second = byteArrayOf()
			for (index in 7 downTo 1) {
				second[index] = (second[index].toInt() xor second[index - 1].toInt()).toByte()
			}
			// Same scheme as the first array, here spanning indices 0 to 7 with its own constant.
			second[0] = (second[0].toInt() xor 194).toByte()
			STRING_B = String(second, Charsets.UTF_8)
			Base64Decoder.decode(byteArrayOf(), 165)
			Base64Decoder.decode(byteArrayOf(), 77)
			Base64Decoder.decode(byteArrayOf(), 250)
			StringDecryptor.decrypt(byteArrayOf(), 179)
			StringDecryptor.decrypt(byteArrayOf(), 212)
			Base64Decoder.decode(byteArrayOf(), 232)
			Base64Decoder.decode(byteArrayOf(), 251)
			StringDecryptor.decrypt(byteArrayOf(), 96)
			StringDecryptor.decrypt(byteArrayOf(), 166)
			StringDecryptor.decrypt(byteArrayOf(), 154)
			Base64Decoder.decode(byteArrayOf(), 62)
			Base64Decoder.decode(byteArrayOf(), 230)
			StringDecryptor.decrypt(byteArrayOf(), 186)
			StringDecryptor.decrypt(byteArrayOf(), 137)
			Base64Decoder.decode(byteArrayOf(), 208)
			Base64Decoder.decode(byteArrayOf(), 86)
			Base64Decoder.decode(byteArrayOf(), 197)
			Base64Decoder.decode(byteArrayOf(), 15)
			StringDecryptor.decrypt(byteArrayOf(), 201)
			StringDecryptor.decrypt(byteArrayOf(), 4)
		}

		/**
		 * Declared after the init block, so it is computed only after both strings exist.
		 */
		@JvmField
		val begin: Boolean = begin()

		/**
		 * Returns true once every helper call returns; an exception from any of them would
		 * propagate out of class initialization instead.
		 */
		@JvmStatic
		fun begin(): Boolean {
			Base64Decoder.decode(byteArrayOf(), 99)
			StringDecryptor.decrypt(byteArrayOf(), 104)
			StringDecryptor.decrypt(byteArrayOf(), 35)
			Base64Decoder.decode(byteArrayOf(), 142)
			StringDecryptor.decrypt(byteArrayOf(), 44)
			StringDecryptor.decrypt(byteArrayOf(), 118)
			StringDecryptor.decrypt(byteArrayOf(), 56)
			StringDecryptor.decrypt(byteArrayOf(), 246)
			StringDecryptor.decrypt(byteArrayOf(), 91)
			Base64Decoder.decode(byteArrayOf(), 166)
			StringDecryptor.decrypt(byteArrayOf(), 145)
			StringDecryptor.decrypt(byteArrayOf(), 228)
			Base64Decoder.decode(byteArrayOf(), 153)
			StringDecryptor.decrypt(byteArrayOf(), 153)
			StringDecryptor.decrypt(byteArrayOf(), 236)
			Base64Decoder.decode(byteArrayOf(), 126)
			Base64Decoder.decode(byteArrayOf(), 226)
			StringDecryptor.decrypt(byteArrayOf(), 45)
			StringDecryptor.decrypt(byteArrayOf(), 174)
			Base64Decoder.decode(byteArrayOf(), 28)
			return true
		}
	}
}
