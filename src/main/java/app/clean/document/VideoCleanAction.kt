/*
 * Used as a no-argument function. Each call sends an event whose label is chosen from the video
 * fragment model's sourceType, then sets that model's selectionState to 1.
 */
package app.clean.document

import StringDecryptor.StringDecryptor.StringDecoder
import com.vellafen.module.cyleLor.VideoCleanFragment
import app.analytics.tracker.EventTracker
import app.codec.base64.Base64Decoder

class VideoCleanAction(val fragment: VideoCleanFragment) : () -> Unit {
    override fun invoke() {
        val model = VideoCleanFragment.modelOf(fragment)
        val cleanType = model.sourceType
        EventTracker.sendCustomEvent(
            StringDecoder.decodeString(byteArrayOf(), 83),
            when (cleanType) {
                // As in CleanButtonClickListener, sourceType 2 and 4 have their own labels and
                // every other value shares the else label.
                2 -> StringDecoder.decodeString(byteArrayOf(), 170)
                4 -> Base64Decoder.decodeAndDecrypt(byteArrayOf(), 21)
                else -> StringDecoder.decodeString(byteArrayOf(), 87)
            }
        )
        VideoCleanFragment.modelOf(fragment).selectionState.value = 1
    }
}
