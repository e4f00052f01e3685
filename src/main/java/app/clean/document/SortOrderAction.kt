/*
 * Callback that logs an analytics event whose value depends on the owner's sourceType (2, 4 or
 * other), then sets the shared selectionState to 2.
 */
package app.clean.document

import app.analytics.tracker.EventTracker

class SortOrderAction(
    val owner: DocumentCleanFragment
) : Function0<Unit> {
    override operator fun invoke() {
        val eventName: String = oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 137)
        val eventValue: String = when (owner.mModel.sourceType) {
            2 -> oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 170)
            4 -> oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 21)
            else -> oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 87)
        }
        EventTracker.sendEventWithValueAndKey(eventName, eventValue)
        // Observers of selectionState react after the event is sent.
        owner.mModel.selectionState.value = 2
    }
}
