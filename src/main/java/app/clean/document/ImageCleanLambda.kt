/*
 * When invoked, sends an analytics event tagged by the model's sourceType (2, 4 or any other
 * value) and then sets the model's selectionState to 4.
 */
package app.clean.document

import app.analytics.tracker.EventTracker
import app.codec.base64.Base64Decoder

class ImageCleanLambda(val owner: DocumentCleanFragment) : () -> Unit {
    override fun invoke() {
        val tag = when (owner.mModel.sourceType) {
            2 -> StringDecryptor.StringDecryptor.StringDecoder.decode(byteArrayOf(),170)
            4 -> Base64Decoder.decodeAndDecrypt(byteArrayOf(),21)
            else -> StringDecryptor.StringDecryptor.StringDecoder.decode(byteArrayOf(),87)
        }
        EventTracker.sendEventWithValueAndKey(StringDecryptor.StringDecryptor.StringDecoder.decode(byteArrayOf(),170),tag)
        // The event is sent first, so it goes out even before any code watching selectionState
        // reacts.
        owner.mModel.selectionState.value = 4
    }
}
