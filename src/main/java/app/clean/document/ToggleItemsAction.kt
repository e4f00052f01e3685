/*
 * Expands or collapses a group in the flat display list. Turning it on inserts the group's items
 * right after position idx, and turning it off removes them; the adapter is then re-bound and
 * refreshed.
 */
package app.clean.document

import app.cleanup.model.ItemGroup

class ToggleItemsAction(val handler: CyleLorFragment) :
    Function3<Boolean, ItemGroup, Int, Unit> {

    override fun invoke(on: Boolean, group: ItemGroup, idx: Int) {
        val owner = handler
        if (on) {
            owner.displayItems.addAll(idx + 1, group.items)
        } else {
            owner.displayItems.removeAll(group.items)
        }
        owner.adapter.items = owner.displayItems
        owner.adapter.notifyDataSetChanged()
    }
}
