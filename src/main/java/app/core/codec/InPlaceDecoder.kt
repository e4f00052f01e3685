// Stand-in for the code's hidden strings: it decodes nothing; bytes are read as they stand and keys are ignored.
package app.core.codec

object InPlaceDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int) {
    }
}
