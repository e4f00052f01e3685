/*
 * Accepts each EventPayload and does nothing, serving as a no-op handler.
 */
package app.wallpaper3

import app.base.common.core.event.data.EventPayload

// 空回调，不做任何处理
object ComponentSetup : (EventPayload) -> Unit {
    override fun invoke(param: EventPayload) {
    }
}
