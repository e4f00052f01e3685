/*
 * Flips an ItemGroup's active flag when its row is clicked and reports the new state to the
 * holder's adapter.
 */
package app.cleanup.adapter

import android.view.View
import app.cleanup.model.ItemGroup

class ItemClickListener2(
    @JvmField val host: MediaCategoryAdapter.MediaCategoryViewHolder,
    @JvmField val item: ItemGroup
) : View.OnClickListener {
    override fun onClick(v: View?) {
        item.active = !item.active
        // The group is read at the holder's current layoutPosition, not taken from this listener's
        // field.
        host.adapter.onCategoryClick(item.active, host.adapter.adapterItems.get(host.layoutPosition) as ItemGroup, host.layoutPosition)
    }
}
