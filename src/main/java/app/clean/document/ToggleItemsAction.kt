package app.clean.document

import app.cleanup.model.ItemGroup

class ToggleItemsAction(val handler: ExpandHandler) :
    Function3<Boolean, ItemGroup, Int, Unit> {

    override fun invoke(on: Boolean, group: ItemGroup, idx: Int) {
        val owner = handler.fragment
        if (on) {
            owner.displayItems.addAll(idx + 1, group.items)
        } else {
            owner.displayItems.removeAll(group.items)
        }
        owner.adapter.submitItems(owner.displayItems)
        owner.adapter.notifyDataSetChanged()
    }
}
