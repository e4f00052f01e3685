/*
 * Recycler adapter base whose holders wrap the data-binding object already attached to each item
 * view. Binding an item hands it to the holder and then flushes pending bindings, so the row shows
 * current data at once.
 */
package app.ui.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseRecyclerAdapter
import androidx.databinding.DataBindingUtil

abstract class BindingAdapter<T : Any> : BaseRecyclerAdapter<T, RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        holder.let {
            // This is an unchecked cast, so every holder this adapter creates must extend
            // ViewHolder, or binding throws ClassCastException.
            it as ViewHolder<T, *>
            it.bindData(item)
            it.mBinding.executePendingBindings()
        }
    }

    abstract class ViewHolder<T, DB : ViewDataBinding>(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * The item view must have been inflated through data binding, or !! throws.
         */
        val mBinding: DB = DataBindingUtil.getBinding<DB>(itemView)!!

        abstract fun bindData(item: T)
    }
}
