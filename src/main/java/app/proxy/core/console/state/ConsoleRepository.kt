package app.proxy.core.console.state

object ConsoleRepository {
    /** The console's state: no config is received in this build, so there is none. */
    object Holder {
        private val state: ConsoleState? = null

        fun current() = state
    }
}
