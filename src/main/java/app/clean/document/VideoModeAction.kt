/*
 * Reads the source type from the video fragment's model, sends it through sendCustomEvent instead
 * of sendEventWithValueAndKey, and then sets that model's selection state to 4.
 */
package app.clean.document

import app.analytics.tracker.EventTracker
import app.codec.text.TextDecoder
import StringDecryptor.StringDecryptor.StringDecoder
import com.vellafen.module.cyleLor.VideoCleanFragment

class VideoModeAction(private val fragment: VideoCleanFragment) : Function0<Unit> {

    override fun invoke() {
        // The model is reached through the static modelOf accessor, here and again at the end.
        val mode = VideoCleanFragment.modelOf(fragment).sourceType
        val eventKey = TextDecoder.decode(byteArrayOf(), 204)

        val eventValue = when (mode) {
            2 -> StringDecoder.decode(byteArrayOf(), 170)
            4 -> TextDecoder.decode(byteArrayOf(), 21)
            else -> StringDecoder.decode(byteArrayOf(), 87)
        }
        EventTracker.sendCustomEvent(eventKey, eventValue)

        // This runs after the event is sent, so the event reflects the source type that was
        // current before the state change.
        VideoCleanFragment.modelOf(fragment).selectionState.value = 4
    }

}
