/*
 * ItemViewBinder base that binds each item through a BindingViewHolder's bindData and then flushes
 * pending bindings at once.
 */
package app.mvvm.binding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

abstract class BindingAdapter<T> : ItemViewBinder<T, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        // Precondition: holders must extend BindingViewHolder, or this cast throws.
        with(holder as BindingViewHolder<T, ViewDataBinding>) {
            bindData(item)
            // Applies the binding changes now so the row shows its data before it is drawn.
            binding.executePendingBindings()
        }
    }

    abstract class BindingViewHolder<T, DB : ViewDataBinding>(view: View) :
        RecyclerView.ViewHolder(view) {

        /**
         * The item view must be inflated from a data-binding layout; otherwise bind returns null
         * and !! throws.
         */
        val binding = DataBindingUtil.bind<DB>(view)!!
        abstract fun bindData(item: T)
    }
}
