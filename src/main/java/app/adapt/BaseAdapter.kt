package app.adapt

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/** Item binder of a multi-type list whose items are bound by [onBindViewHolder]. */
abstract class BaseAdapter : ItemViewBinder<Any, RecyclerView.ViewHolder>() {
    fun getPosition(holder: RecyclerView.ViewHolder): Int = holder.bindingAdapterPosition
}
