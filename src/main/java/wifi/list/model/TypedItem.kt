/*
 * Named typed entry; position defaults to 0 and state to 1.
 */
package wifi.list.model

data class TypedItem(
    var position: Int = 0,
    val type: Int,
    val name: String,
    var state: Int = 1
)
