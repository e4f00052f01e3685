// Stand-in for the code's hidden strings: it decodes nothing; bytes are read as they stand and keys are ignored.
package common.util.codec.text.core

object EncodedText {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
