package app.ui.common.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter as MediaAdapter

interface OnItemChildClickListener {

    fun onItemChildClick(adapter: MediaAdapter<*, *>, view : View, position: Int)
}
