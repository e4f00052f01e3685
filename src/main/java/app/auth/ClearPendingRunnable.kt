package app.auth

internal object ClearPendingRunnable : Ooooo.oooo00.oooo00.oo0oOo.oooo00 {

    override fun run() {
        AuthManager.pendingRequest = null
    }
}
