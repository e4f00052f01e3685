package app.ui.common.listener

import android.view.View
import adapter.base.MediaAdapter

interface OnItemChildClickListener {

    fun onItemChildClick(adapter: MediaAdapter<*, *>, view : View, position: Int)
}
