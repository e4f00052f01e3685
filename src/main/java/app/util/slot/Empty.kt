/*
 * Pairs an update flag, default false, with an optional value, default null.
 */
package app.util.slot

data class Empty(
    val update: Boolean = false,
    val value: Any? = null
)
