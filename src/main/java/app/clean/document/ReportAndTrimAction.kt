/*
 * Sends one tracking event through EventTracker, with a second argument chosen by the owner
 * model's source type, and then sets the model's selectionState to 256.
 */
package app.clean.document

import app.analytics.tracker.EventTracker
import StringDecryptor.StringDecryptor.StringDecoder
import app.codec.base64.Base64Decoder

/**
 * 按当前模式上报统计事件，然后更新视图缓存的无参操作
 */
class ReportAndTrimAction(private val owner: DocumentCleanFragment) : () -> Unit {
    override fun invoke() {
        // Source types 2 and 4 each get their own decoded string, and every other value gets the
        // third one.
        val key = when (owner.mModel.sourceType) {
            2 -> StringDecoder.decode(byteArrayOf(), 170)
            4 -> Base64Decoder.decodeAndDecrypt(byteArrayOf(), 21)
            else -> StringDecoder.decode(byteArrayOf(), 87)
        }
        EventTracker.sendEventWithValueAndKey(StringDecoder.decode(byteArrayOf(), 210), key)
        // This runs only after the event is sent, so observers of selectionState see 256 after the
        // report.
        owner.mModel.selectionState.value = 256
    }
}
