// Stand-in for the code's hidden strings: it decodes nothing; bytes are read as they stand and keys are ignored.
package app.codec.base64

object oooo00 {
    @JvmStatic
    fun oooo00(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
