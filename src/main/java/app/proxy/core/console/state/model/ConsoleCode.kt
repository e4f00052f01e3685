package app.proxy.core.console.state.model

class ConsoleCode(private val name: String, val index: Int) {
    override fun toString() = name
}
