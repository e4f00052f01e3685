// Stand-in for the code's hidden strings: it decodes nothing; bytes are read as they stand and keys are ignored.
package app.shared.base.text.codec

object TextCodec {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)

    @JvmStatic
    fun decodeInPlace(bytes: ByteArray, key: Int) {
    }

    @JvmStatic
    fun defaultKey(): String = ""

    @JvmStatic
    fun generate(): String = ""

    @JvmStatic
    fun nextKey(): String = ""
}
