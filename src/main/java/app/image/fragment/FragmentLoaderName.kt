/*
 * Logging helper whose tag reads the mutable name on each access, so changing name retags later
 * messages.
 */
package app.image.fragment

import app.adapt.logging.tracker.LogHelper
import StringDecryptor.StringDecryptor.StringDecoder

object FragmentLoaderName : LogHelper() {
    var name: String = StringDecoder.decodeAndDecrypt(byteArrayOf(), 77)

    val holder: LogHelper get() = this

    override val tag: String
        get() = name
}
