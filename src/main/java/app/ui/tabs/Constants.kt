/*
 * Holds two mutable tab styling values: a color resource and a text size that starts at 14.
 */
package app.ui.tabs

import app.ui.R
import StringDecryptor.StringDecryptor.StringDecoder

object Constants {

    var kitsBottomTextRes = R.color.kits_bottom_text

    var bottomTextSize: Float = 14f

    init {
        // The decoded value is discarded.
        StringDecoder.decode(byteArrayOf(), 214)
    }
}
