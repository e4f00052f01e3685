/*
 * When invoked, sends an analytics event whose value depends on the host model's source type, then
 * sets the model's selection state to 8. The event is sent before the state changes.
 */
package app.clean.document

import app.analytics.tracker.EventTracker
import app.codec.text.TextDecoder
import StringDecryptor.StringDecryptor.StringDecoder

class ModeSwitchAction(private val host: DocumentCleanFragment) : Function0<Unit> {

    override fun invoke() {
        val mode = host.mModel.sourceType
        val eventKey = TextDecoder.decode(byteArrayOf(), 90)

        // Source types 2 and 4 each get their own value, and any other type falls to the default.
        val eventValue = when (mode) {
            2 -> StringDecoder.decode(byteArrayOf(), 170)
            4 -> TextDecoder.decode(byteArrayOf(), 21)
            else -> StringDecoder.decode(byteArrayOf(), 87)
        }
        EventTracker.sendEventWithValueAndKey(eventKey, eventValue)

        host.mModel.selectionState.value = 8
    }

}
