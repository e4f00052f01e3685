/*
 * Gathers five string fields into a parameter map and passes it to EventBroadcaster through
 * SpanHelper.dispatch. SpanHelper.createParams creates the map with name. Each put uses a key made
 * at runtime from a byte array and an integer, by either StringDecoder.decode or
 * Base64Decoder.decodeAndDecrypt.
 */
package app.cache3

import android.content.Context
import app.ads.cache.EventBroadcaster
import app.di.AppComponentHolder
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import StringDecryptor.StringDecryptor.StringDecoder

object SettingsSaver {
    fun saveRecord(
        status: String,
        version: String,
        screen: String,
        clock: String,
        name: String?
    ) {
        // 先以 name 创建参数表，再补充其余字段后分发给 EventBroadcaster
        val params = SpanHelper.createParams(byteArrayOf(), 24, name).apply {
            put(StringDecoder.decode(
            byteArrayOf(),
            116),
            status
            )
            put(StringDecoder.decode(
            byteArrayOf(),
            247),
            version
            )
            put(Base64Decoder.decodeAndDecrypt(
                byteArrayOf(),
                236),
                screen
            )
            put(Base64Decoder.decodeAndDecrypt(
                byteArrayOf(),
                226),
                clock
            )
            put(StringDecoder.decode(
                byteArrayOf(),
                44),
                name
            )
        }
        // Dispatch runs only after the apply block has added all five entries to the map.
        SpanHelper.dispatch(byteArrayOf(), 106, EventBroadcaster, params)

    }
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.context()

}
