package app.ui.common.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

interface OnItemClickListener {


    /**
     * Callback method to be invoked when an item in this view has been
     * clicked.
     *
     * @param adapter The adapter where the click happened
     * @param view The view within the adapter that was clicked
     * @param position The position of the view in the adapter
     */
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)


}
