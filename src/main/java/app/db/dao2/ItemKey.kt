/*
 * Key pairing a timestamp with an index; rowId is declared outside the constructor, so data-class
 * equality and copy ignore it.
 */
package app.db.dao2

data class ItemKey(
    @JvmField val timestamp: Long,

    @JvmField val index: Int
) {
    @JvmField var rowId: Int? = null
}
