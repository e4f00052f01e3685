/*
 * Base MultiType item binder that holds optional click and long-click listeners for subclasses to
 * invoke with the view, position and item; it wires no click handling itself.
 */
package app.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/**
 * Both listeners start as null, so subclasses must null-check them before calling.
 */
abstract class BaseRecyclerAdapter<T : Any, VH : RecyclerView.ViewHolder> : ItemViewBinder<T, VH>() {


    interface OnItemClickListener<T : Any> {
        /**
         * 当RecyclerView某个Item被点击的时候回调
         *
         * @param position 点击Item的索引position
         */
        fun onItemClick(view: View, position: Int, item: T)
    }

    /**RecyclerView的Item点击事件监听器*/
    var clickListener: OnItemClickListener<T>? = null

    interface OnItemLongClickListener<T : Any> {
        /**
         * 当RecyclerView某个Item被长按时回调
         *
         * @param position 点击的Item索引位置position
         *
         * @return 是否消费本次长按事件
         */
        fun onItemLongClick(view: View, position: Int, item: T): Boolean
    }

    /**RecyclerView的Item长按事件监听器*/
    var longClickListener: OnItemLongClickListener<T>? = null
}
