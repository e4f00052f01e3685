// Stand-in for the code's hidden strings: it decodes nothing; bytes are read as they stand and keys are ignored.
package app.util.text.codec.impl

object ByteCodec {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int) {
    }

    @JvmStatic
    fun decodeAndDecrypt(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)

    @JvmStatic
    fun eventId(): String = ""
}
