package app.auth

import app.codec.bytes.string.decode.ByteStringDecoder
import StringDecryptor.StringDecryptor.StringDecoder

internal object ConfigConstants {

    // Both strings are decoded once when the object loads; the results are not kept.
    init {
        ByteStringDecoder.decode(byteArrayOf(), 169)
        StringDecoder.decode(byteArrayOf(-55, -8), 189)
    }
}
