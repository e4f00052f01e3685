package app.ui.common.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

interface OnItemLongClickListener {
    /**
     * Callback method to be invoked when an item in this view has been
     * clicked and held.
     *
     * @param adapter The adapter where the long click happened
     * @param view The view within the adapter that was clicked
     * @param position The position of the view in the adapter
     * @return true if the callback consumed the long click, false otherwise
     */
    fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean
}
