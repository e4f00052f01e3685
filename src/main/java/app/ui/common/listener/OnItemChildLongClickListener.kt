package app.ui.common.listener

import android.view.View
import adapter.base.MediaAdapter

interface OnItemChildLongClickListener {

    fun onItemChildLongClick(adapter: MediaAdapter<*, *>, view : View, position: Int) : Boolean
}
