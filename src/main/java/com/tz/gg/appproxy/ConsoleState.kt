package com.tz.gg.appproxy

/** Whether the debug console (and the SDK's log with it) is switched on. */
object ConsoleState {
    var enabled = false
}
