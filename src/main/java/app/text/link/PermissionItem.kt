package app.text.link

/** One permission shown in the welcome dialog's list. */
data class PermissionItem(
    val iconRes: Int,
    val name: String,
    val desc: String,
    val permission: String,
)
