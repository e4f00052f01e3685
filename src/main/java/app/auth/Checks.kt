package app.auth

import StringDecryptor.StringDecryptor.StringDecoder
import app.util.cipher.StringCipher

internal object Checks {

    // decodes its string table when the object is loaded
    init {
        StringDecoder.decode(byteArrayOf(), 194)
        StringCipher.decrypt(byteArrayOf(78), 44)
        StringDecoder.decode(byteArrayOf(), 130)
        StringCipher.decrypt(byteArrayOf(-93), 199)
    }
}
