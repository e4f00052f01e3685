package app.diagnostics

import app.base.log.ErrorLogger

/**
 * Targets of the two links in the welcome text. The pages they lead to are not named anywhere in the
 * code, so a click is only recorded.
 */
object CrashReporter2 {
    private val log = ErrorLogger.scope("CrashReporter2")

    fun reportCrash() = log.info("first link clicked")

    fun reportWarning() = log.info("second link clicked")
}
