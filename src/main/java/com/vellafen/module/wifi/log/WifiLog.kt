package com.vellafen.module.wifi.log

import app.diagnostics.AppLog

/** The Wi-Fi module's log. */
object WifiLog {
    val recorder = Recorder

    fun d(tag: String, message: String) = AppLog.log(tag, message)

    /** Keeps a line of what the user did. */
    object Recorder {
        fun record(message: String) = AppLog.info("", message)
    }
}
