package app.core.store

/** Holds values by key for the page that is opened next (Navigator puts its request here before routing). */
class LogSink(val parent: LogSink?) {
    private val values = HashMap<String, Any?>()

    fun put(key: String, value: Any?) {
        values[key] = value
    }

    companion object {
        var instance: LogSink? = null
    }
}
