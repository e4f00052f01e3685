/*
 * Turns an event name into a parameter object and hands it, with EventBroadcaster's shared
 * instance, to a helper; track and report follow the same steps with different numeric arguments.
 */
package app.tracking

import android.content.Context
import app.ads.cache.EventBroadcaster
import app.di.AppComponentHolder
import oo0o00O0.oO0oOOoO.oooOOo0

object EventTracker {

    private val context: Context get() = AppComponentHolder.baseAppComponent.appContext()

    /**
     * 把事件放入参数表后交给EventBroadcaster
     */
    fun track(event: String) {
        oOOoooOO.ooO000o0.OooO0oo.oooo00.oooo00.oo00oOO0(byteArrayOf(), 195, event)
            .let {
                // Adds the event name itself as an entry before dispatch.
                it[oooOOo0.oo0ooO0(byteArrayOf(), 250)] = event
                oOOoooOO.ooO000o0.OooO0oo.oooo00.oooo00.oO0OOOO(byteArrayOf(), 61, EventBroadcaster.getInstance(), it)
            }
    }

    /**
     * 把事件放入参数表后交给EventBroadcaster
     */
    fun report(event: String) {
        oOOoooOO.ooO000o0.OooO0oo.oooo00.oooo00.oo00oOO0(byteArrayOf(), 133, event)
            .let {
                it[oooOOo0.oo0ooO0(byteArrayOf(), 108)] = event
                // Dispatch is called only after the name entry is stored.
                oOOoooOO.ooO000o0.OooO0oo.oooo00.oooo00.oO0OOOO(byteArrayOf(), 15, EventBroadcaster.getInstance(), it)
            }
    }
}
