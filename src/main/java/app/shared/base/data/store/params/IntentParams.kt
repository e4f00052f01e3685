package app.shared.base.data.store.params

/** Values handed to the next page that opens (objects an intent can't carry, such as a fragment); [current] holds them. */
class IntentParams(parent: IntentParams?) {
    private val values: HashMap<String, Any?> = HashMap(parent?.values ?: emptyMap<String, Any?>())

    fun put(key: String, value: Any?) {
        values[key] = value
    }

    fun get(key: String): Any? = values[key]

    /** The page that took these values last. */
    var markedBy: String? = null

    fun mark(page: String) {
        markedBy = page
    }

    companion object {
        @JvmStatic
        var current: IntentParams? = null

        fun getInstance(): IntentParams = current ?: IntentParams(null).also { current = it }
    }
}
