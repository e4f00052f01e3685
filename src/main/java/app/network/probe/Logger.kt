/*
 * Sends debug and error messages to one scoped log created once for the class, prefixing each
 * message with the method name and a space.
 */
package app.network.probe

import app.base.log.ErrorLogger
import oo0o00O0.oO0oOOoO.oooOOo0

class Logger {
    companion object {
        private val logger: ErrorLogger.ScopedLog = ErrorLogger.create(oooOOo0.oo0ooO0(byteArrayOf(), 185))

        fun logDebug(method: String, msg: String) {
            logger.debug("$method $msg")
        }

        fun logError(method: String, msg: String) {
            logger.error("$method $msg")
        }
    }
}
