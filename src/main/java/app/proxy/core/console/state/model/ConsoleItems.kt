package app.proxy.core.console.state.model

class ConsoleItems(val items: List<Any>? = null)
