package app.ads.guard

/** The values that rules read, each under its key. */
object RuleEngine {
    val scope = Scope()

    class Scope {
        private val values = HashMap<String, Any>()

        fun find(key: String): Any? = synchronized(values) { values[key] }
    }
}
