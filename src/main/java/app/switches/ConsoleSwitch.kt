package app.switches

import com.tz.gg.appproxy.ConsoleState

object ConsoleSwitch {
    fun isEnabled() = ConsoleState.enabled
}
