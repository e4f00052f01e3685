// Stand-in for the code's hidden strings: it decodes nothing; bytes are read as they stand and keys are ignored.
package app.codec

import java.nio.charset.Charset

object StringCodec {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int, source: ByteArray, charset: Charset): String = String(source, charset)
}
