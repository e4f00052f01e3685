package lottery.ad.bootstrap

import app.codec.base64.Base64Decoder

object AppBootstrap {
    // Runs one decoder call when the class is initialized; the result is discarded.
    init { Base64Decoder.decodeAndDecrypt(byteArrayOf(), 76) }
}
