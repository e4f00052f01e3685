package app.base.cache

/** Objects handed between pages in memory, by key. */
object ResourceCloser {
    private val values = HashMap<String, Any?>()

    fun getInstance() = this

    fun get(key: String): Any? = values[key]

    fun put(key: String, value: Any?) {
        values[key] = value
    }
}
