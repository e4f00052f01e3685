/*
 * When invoked, sends a custom analytics event tagged by the sourceType of the fragment's model
 * and then sets that model's selectionState to 2.
 */
package app.clean.document

import app.analytics.tracker.EventTracker
import app.codec.base64.Base64Decoder
import com.vellafen.module.cyleLor.VideoCleanFragment

class VideoCleanLambda(val fragment: VideoCleanFragment) : () -> Unit {
    override fun invoke() {
        // sourceType 2 and 4 each pick their own tag, and every other value takes the else tag.
        val tag = when (VideoCleanFragment.modelOf(fragment).sourceType) {
            2 -> StringDecryptor.StringDecryptor.StringDecoder.decode(byteArrayOf(),170)
            4 -> Base64Decoder.decodeAndDecrypt(byteArrayOf(),21)
            else -> StringDecryptor.StringDecryptor.StringDecoder.decode(byteArrayOf(),87)
        }
        EventTracker.sendCustomEvent(Base64Decoder.decodeAndDecrypt(byteArrayOf(),27),tag)
        // modelOf is called again here rather than reused from the call above, so the state is set
        // on whatever model it returns at this point.
        VideoCleanFragment.modelOf(fragment).selectionState.value = 2
    }
}
