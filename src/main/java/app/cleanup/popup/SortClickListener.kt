/*
 * Handles a tap on a sort option by making its key the popup's title and enabling only the
 * settings with that key. It then runs the item's action, redraws the list and closes the popup.
 */
package app.cleanup.popup

import android.view.View
import app.ui.base.BaseRecyclerAdapter
import app.cleanup.model.Setting
import com.vellafen.module.widget.SortPopWindow

class SortClickListener(val popupWindow: SortPopWindow) :
    BaseRecyclerAdapter.OnItemClickListener<Setting> {

    override fun onItemClick(v: View, position: Int, item: Setting) {
        popupWindow.title = item.key
        for (setting in popupWindow.adapter.items as List<Setting>) {
            setting.enabled = popupWindow.title == setting.key
        }
        item.value()
        popupWindow.adapter.notifyDataSetChanged()
        popupWindow.dismiss()
    }
}
