/*
 * Logs the data string of incoming broadcasts whose action matches either of two decoded action
 * names, under a separate tag and prefix for each.
 */
package app.broadcast.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.codec.base64.Base64Decoder
import app.textscale.log.ScaleLog
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * 收到两种指定广播时记录其 data 字符串
 */
class BroadcastLogReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        // Action names are decoded on every call and compared with ==, so a null intent or a null
        // action falls through without logging.
        if (intent != null && intent.action == Base64Decoder.decodeAndDecrypt(byteArrayOf(), 240)) {
            val str = intent.dataString
            ScaleLog.logDebug(
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 107),
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 60) + str
            )
        }

        // This is checked on its own rather than as else-if. A null dataString is appended as the
        // text "null" by the string concatenation.
        if (intent != null && intent.action == StringDecoder.decode(byteArrayOf(), 4)) {
            val str = intent.dataString
            ScaleLog.logDebug(
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 92),
                StringDecoder.decode(byteArrayOf(), 156) + str
            )
        }
    }
}
