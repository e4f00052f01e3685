package app.base.common.lib.util.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** List adapter over [items]; each holder binds its item by default. */
abstract class BaseAdapter<VH : BaseViewHolder, T>(context: Context, private val items: List<T>?) :
    RecyclerView.Adapter<VH>() {
    val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    fun getItem(position: Int): T? = items?.getOrNull(position)

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(getItem(position), position)
}

abstract class BaseViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(data: Any?, modelPosition: Int)
}
