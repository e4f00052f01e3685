package com.vellafen.module.wifi.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.media.config.AdSettings
import app.ui.base.BaseRecyclerAdapter
import com.drakeet.multitype.ItemViewBinder

/** A function entry of the Wi-Fi home's lists: shows its type and passes clicks to [listener]. */
class TopAdapterHolder(
    private val listener: BaseRecyclerAdapter.OnItemClickListener<AdSettings>
) : ItemViewBinder<AdSettings, TopAdapterHolder.Holder>() {

    class Holder(view: TextView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, item: AdSettings) {
        (holder.itemView as TextView).text = item.type.toString()
        holder.itemView.setOnClickListener { view: View ->
            listener.onItemClick(view, holder.bindingAdapterPosition, item)
        }
    }
}
