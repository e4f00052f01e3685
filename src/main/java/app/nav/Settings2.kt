package app.nav

import app.codec.StringCodec
import StringDecryptor.StringDecryptor.StringDecoder

interface Settings2 {
    companion object SettingsHolder {
        init {
            // Results are discarded; only the decoding itself runs here.
            StringDecoder.decode(byteArrayOf(), 50)
            StringCodec.decode(byteArrayOf(), 255)
        }
    }
}
