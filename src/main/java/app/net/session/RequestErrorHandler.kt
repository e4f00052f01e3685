package app.net.session

import app.base.log.ErrorLogger

/** Logs a failed config request; the config in memory stays as it was. */
object RequestErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        ErrorLogger.error(error, error.message ?: "")
    }
}
