/*
 * Provides a no-argument callback that logs an event labelled by the fragment's source type, then
 * sets the model's selection state to 16.
 */
package app.clean.document

import app.analytics.tracker.EventTracker
import app.codec.base64.Base64Decoder
import oo0o00O0.oO0oOOoO.oooOOo0

internal class ResultStatusAction(val fragm: DocumentCleanFragment) : () -> Unit {
    override fun invoke() {
        // Source types 4 and 2 each get a distinct label, and every other type shares a third.
        EventTracker.sendEventWithValueAndKey(
            oooOOo0.oo0ooO0(byteArrayOf(), 210),
            if (fragm.mModel.sourceType == 4) Base64Decoder.decodeAndDecrypt(
                byteArrayOf(),
                21
            ) else if (fragm.mModel.sourceType == 2) oooOOo0.oo0ooO0(
                byteArrayOf(),
                170
            ) else oooOOo0.oo0ooO0(byteArrayOf(), 87)
        )

        // The event is sent before the state changes.
        fragm.mModel.selectionState.value = 16
    }

}
