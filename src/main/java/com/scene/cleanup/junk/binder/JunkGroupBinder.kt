package com.scene.cleanup.junk.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.framework.core.base.util.format.SizeFormatter
import app.media.config.ScheduledItem
import app.ui.base.BaseRecyclerAdapter.OnItemClickListener
import com.drakeet.multitype.ItemViewBinder
import com.wcpandroidvce.pkctsapple.R

/** A junk detail group row: its title, size and check; clicks on the row or the check go to [callback]. */
class JunkGroupBinder : ItemViewBinder<ScheduledItem, JunkGroupBinder.Holder>() {
    var callback: OnItemClickListener<ScheduledItem>? = null

    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val size: TextView = view.findViewById(R.id.size)
        val check: CheckBox = view.findViewById(R.id.item_check_iv)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(inflater.inflate(R.layout.cleanup_item_junk_group, parent, false))

    override fun onBindViewHolder(holder: Holder, item: ScheduledItem) {
        holder.title.text = item.name
        holder.size.text = SizeFormatter.formatNumber(item.timestamp) + SizeFormatter.formatUnit(item.timestamp)
        holder.check.isChecked = item.flagged
        holder.itemView.setOnClickListener { callback?.onItemClick(it, holder.bindingAdapterPosition, item) }
        holder.check.setOnClickListener { callback?.onItemClick(it, holder.bindingAdapterPosition, item) }
    }
}
