/*
 * Sends fixed event names for launch, expose, load, click and close to EventBroadcaster.log, each
 * decoded at call time by one of two decoders.
 */
package app.storage5

import android.content.Context
import app.ads.cache.EventBroadcaster
import app.codec.base64.Base64Decoder
import app.di.AppComponentHolder
import StringDecryptor.StringDecryptor.StringDecoder

object EventTracker {
    /**
     * Looked up from AppComponentHolder on each read rather than stored.
     */
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.context()

    fun trackLaunch() {
        EventBroadcaster.log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 154))
    }

    fun trackExpose() {
        EventBroadcaster.log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 238))
    }

    fun trackLoad() {
        EventBroadcaster.log(StringDecoder.decode(byteArrayOf(), 174))
    }

    fun trackClick() {
        EventBroadcaster.log(StringDecoder.decode(byteArrayOf(), 54))
    }

    fun trackClose() {
        EventBroadcaster.log(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 14))
    }
}
