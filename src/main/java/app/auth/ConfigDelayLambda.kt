/*
 * Suspend lambda that writes the current time under OnlinePersistence.lastRequestTimeKey in
 * LocalStore, then passes the pending write to Ooooo.oooo00.oooo00.ooO000o0.oooo00.o00OoO0.
 */
package app.auth

import app.storage.local.core.prefs.impl.LocalStore
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class ConfigDelayLambda : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        // The stored value is milliseconds since the epoch.
        val pending = LocalStore.instance()
            .putLong(OnlinePersistence.lastRequestTimeKey, System.currentTimeMillis())
        // waits for the write to finish, passing this coroutine's continuation along
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            Ooooo.oooo00.oooo00.ooO000o0.oooo00.o00OoO0(pending, continuation)
        }
    }
}
