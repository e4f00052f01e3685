package app.util.log.core.impl.level

import app.base.log.ErrorLogger

object LogLevel {
    /** Every level is on while the log console is open (debug marker present). */
    fun isEnabled(level: Int): Boolean = ErrorLogger.instance?.console == true
}
