/*
 * Labelled suspend action that yields a Boolean; the mutable state starts at 1 and is left out of
 * data-class equality.
 */
package app.db.dao2

data class NamedAction(
    val label: String,
    val action: suspend () -> Boolean
) {
    var state: Int = 1
}
