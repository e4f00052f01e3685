package app.event

/** An event's parameters, built from name/value pairs. */
object EventParams {
    fun of(vararg pairs: Pair<String, String>): Map<String, String> = mapOf(*pairs)
}
