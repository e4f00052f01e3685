/*
 * When invoked, it sends one custom analytics event whose value depends on the model's sourceType
 * (2, 4 or any other), then sets the model's selectionState to 8.
 */
package app.clean.document

import app.analytics.tracker.EventTracker
import app.codec.base64.Base64Decoder
import com.vellafen.module.cyleLor.VideoCleanFragment
import StringDecryptor.StringDecryptor.StringDecoder

class ModeHintProvider(val fragment: VideoCleanFragment) : Function0<Unit> {

    override fun invoke() {
        val mode = VideoCleanFragment.modelOf(fragment).sourceType
        val eventName = StringDecoder.decode(byteArrayOf(), 217)
        EventTracker.sendCustomEvent(
            eventName, when (mode) {
                2 -> StringDecoder.decode(byteArrayOf(), 170)
                // sourceType 4 is the only case decoded with Base64Decoder rather than
                // StringDecoder.
                4 -> Base64Decoder.decode(byteArrayOf(), 21)
                else -> StringDecoder.decode(byteArrayOf(), 87)
            }
        )

        VideoCleanFragment.modelOf(fragment).selectionState.value = 8
    }
}
