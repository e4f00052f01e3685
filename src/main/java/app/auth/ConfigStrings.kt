package app.auth

import StringDecryptor.StringDecryptor.StringDecoder
import app.util.cipher.StringCipher

internal object ConfigStrings {

    // decodes its string table when the object is loaded
    init {
        StringCipher.decrypt(byteArrayOf(), 197)
        StringCipher.decrypt(byteArrayOf(-106, -89), 249)
        StringDecoder.decode(byteArrayOf(), 222)
    }
}
