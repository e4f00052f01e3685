/*
 * Logging helper for image loading; its tag is whatever name holds at each access.
 */
package app.image.view

import app.codec.base64.Base64Decoder
import app.adapt.logging.tracker.LogHelper

object ViewLoaderName : LogHelper() {
    var name: String = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 194)

    override val tag: String
        get() = name
}
