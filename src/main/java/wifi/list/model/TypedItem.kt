package wifi.list.model

data class TypedItem(
    var index: Int = 0,
    val type: Int,
    val name: String,
    var flags: Int = 1
)
