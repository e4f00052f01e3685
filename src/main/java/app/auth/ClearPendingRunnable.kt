/*
 * Rx Action that, when run, sets AuthManager.refreshJob back to null.
 */
package app.auth

import io.reactivex.rxjava3.functions.Action

internal object ClearPendingRunnable : Action {

    override fun run() {
        AuthManager.refreshJob = null
    }
}
