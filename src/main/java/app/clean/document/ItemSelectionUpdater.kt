/*
 * Expands or collapses a group inside the owner's flat item list, then gives the whole list to the
 * adapter and redraws it.
 */
package app.clean.document

import app.cleanup.model.ItemGroup

class ItemSelectionUpdater(private val owner: DocumentSortFragment) : Function3<Boolean, ItemGroup, Int, Unit> {

    override fun invoke(expanded: Boolean, group: ItemGroup, position: Int) {
        val dialog = owner

        if (expanded) {
            // A header at position 3 puts its first child at index 4.
            dialog.items.addAll(position + 1, group.items)
        } else {
            // removeAll drops every equal element anywhere in the list.
            dialog.items.removeAll(group.items)
        }

        dialog.adapter.items = dialog.items
        dialog.adapter.notifyDataSetChanged()
    }
}
