package core.base.kit.android.tools.logging.impl

import android.util.Log

/** A logger that writes to logcat under its tag. */
class Logger(private val tag: String) {
    fun debug(message: String) {
        Log.d(tag, message)
    }

    fun info(message: String) {
        Log.i(tag, message)
    }
}
