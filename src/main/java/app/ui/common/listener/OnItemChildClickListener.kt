/*
 * Callback for a click on a child view within an adapter item.
 */
package app.ui.common.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

interface OnItemChildClickListener {

    fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view : View, position: Int)
}
