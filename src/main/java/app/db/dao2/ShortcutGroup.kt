/*
 * Identified, named group of NamedAction entries; items is nullable, so null is a separate case
 * from an empty list.
 */
package app.db.dao2

data class ShortcutGroup(
    val groupId: String,
    val groupName: String,
    val items: List<NamedAction>?
)
