/*
 * Callback for a long click on a child view within an adapter item, returning a Boolean.
 */
package app.ui.common.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

interface OnItemChildLongClickListener {

    fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view : View, position: Int) : Boolean
}
