package app.db.dao2

data class ItemKey(
    val timestamp: Long,

    val index: Int
) {
    var rowId: Int? = null
}
