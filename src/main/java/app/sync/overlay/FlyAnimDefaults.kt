/*
 * Calls Base64Decoder.decodeAndDecrypt once, when the object is first used, and discards the
 * result.
 */
package app.sync.overlay

import app.codec.base64.Base64Decoder

object FlyAnimDefaults {
    init {
        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 128)
    }
}
