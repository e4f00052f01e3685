package app.core.common.ui.page.window

import app.base.log.ErrorLogger

/** A runnable whose failure is logged, not thrown. */
abstract class SafeRunnable : Runnable {
    abstract fun safeRun()

    override fun run() {
        try {
            safeRun()
        } catch (e: Exception) {
            ErrorLogger.error(e, e.toString())
        }
    }
}
