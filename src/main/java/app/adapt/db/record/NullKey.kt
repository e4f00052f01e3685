/*
 * Immutable holder in which every field has a default, so it can be built with no arguments.
 */
package app.adapt.db.record

data class NullKey(
    val code: Int = 0,
    val name: String? = null,
    val text: String? = null,
    val number: Long = 0L,
)
