package app.cleanup.adapter

import android.view.View
import app.cleanup.model.ItemGroup

class ItemClickListener2(
    @JvmField val host: ItemGroupAdapter.ItemGroupViewHolder,
    @JvmField val item: ItemGroup
) : View.OnClickListener {
    override fun onClick(v: View?) {
        item.active = !item.active
        host.outer().onActiveChanged(item.active, host.outer().adapterItems.get(host.layoutPosition) as ItemGroup, host.layoutPosition)
    }
}
