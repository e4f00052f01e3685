// Stand-in for the code's hidden strings: it decodes nothing; bytes are read as they stand and keys are ignored.
package common.base.core.text.codec

object ByteCipher {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int) {
    }

    @JvmStatic
    fun decodeBytes(bytes: ByteArray, key: Int) {
    }

    @JvmStatic
    fun decodeInPlace(bytes: ByteArray, key: Int) {
    }
}
