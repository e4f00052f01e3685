package app.ui.tabs

import app.ui.R
import common.StringDecryptor.StringDecoder

object Constants {

    var kitsBottomTextRes = R.string.kits_bottom_text

    var bottomTextSize: Float = 14f

    init {
        // The decoded value is discarded.
        StringDecoder.decode(byteArrayOf(), 214)
    }
}
