package app.proxy.core.console.state.model

class ConsoleInfo3(private val text: String) {
    override fun toString() = text
}
