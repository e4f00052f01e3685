// Stand-in for the code's hidden strings: it decodes nothing; bytes are read as they stand and keys are ignored.
package app.codec.base64

object Base64Decoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)

    @JvmStatic
    fun decodeAndDecrypt(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)

    @JvmStatic
    fun decode(text: String): String = text
}
