package app.proxy.core.console.state

import app.proxy.core.console.state.model.ConsoleCode
import app.proxy.core.console.state.model.ConsoleInfo
import app.proxy.core.console.state.model.ConsoleInfo3
import app.proxy.core.console.state.model.ConsoleItems
import app.proxy.core.console.state.model.ConsoleTabs
import com.tz.gg.appproxy.config.bean.WinMsg

/** The parts of the app's config that the config console lists. */
class ConsoleState(
    val info: ConsoleInfo? = null,
    val tabs: ConsoleTabs? = null,
    val winMessages: List<WinMsg>? = null,
    val extra: ConsoleInfo3? = null,
    val items: ConsoleItems? = null,
    val code: ConsoleCode? = null,
)
