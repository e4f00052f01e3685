package app.net.session

import app.base.log.ErrorLogger

/** Logs whether the config was kept in the cache. */
object OpenCallback : (Boolean) -> Unit {
    override fun invoke(saved: Boolean) {
        ErrorLogger.log(OpenCallback::class.java.simpleName, saved.toString())
    }
}
