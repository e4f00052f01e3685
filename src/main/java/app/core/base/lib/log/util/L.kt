package app.core.base.lib.log.util

import app.base.log.ErrorLogger

/** Short log calls: [d] for debug lines, [e] for errors, written through the app's log. */
object L {
    fun d(msg: String) = ErrorLogger.trace(msg)

    fun e(msg: String) = ErrorLogger.error(msg)
}
