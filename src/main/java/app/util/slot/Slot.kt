package app.util.slot

/**
 * Contains an integer code and a string label describing it.
 */
data class Slot<out T>(
    /**
     * Integer code.
     */
    val code: Int,
    /**
     * String label describing the code.
     */
    val label: String? = null,
    /**
     * Value attached to the code.
     */
    val value: T? = null
) {
    companion object
}
