package app.adapt

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** View holder over a binding. */
abstract class BaseViewHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bindItem(item: Any?, position: Int)
}
