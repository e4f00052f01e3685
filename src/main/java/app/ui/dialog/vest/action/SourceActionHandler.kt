package app.ui.dialog.vest.action

import app.ads.cache.EventBroadcaster
import app.crypto.StringDecryptor
import app.codec.base64.Base64Decoder
import com.mc.cpyr.lib_common.utils.Source

/**
 * Logs an event for the sources at ordinal 1 and ordinal 6; other sources are ignored.
 */
object SourceActionHandler : (Source) -> Unit {
    override fun invoke(source: Source) {
        when (source.ordinal) {
            1 -> {
                EventBroadcaster.instance.log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 103))
            }
            6 -> {
                EventBroadcaster.instance.log(StringDecryptor.decode(byteArrayOf(), 124))
            }
            else -> {
                // Other sources not handled
            }
        }
    }
}
