/*
 * Runs two decoder calls once, when this object is first accessed.
 */
package app.download.progress

import app.codec.base64.Base64Decoder

object ProgressConfig {

    init {
        Base64Decoder.decode(byteArrayOf(), 82)
        Base64Decoder.decode(byteArrayOf(), 31)
    }
}
