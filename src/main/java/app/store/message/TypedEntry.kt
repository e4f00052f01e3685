/*
 * Pairs an integer type key with a Boolean check that runs only when invoked.
 */
package app.store.message

data class TypedEntry(val type: Int, val value:  ()-> Boolean)
